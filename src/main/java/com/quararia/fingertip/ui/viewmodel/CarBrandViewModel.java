/*
 * Fetches brand lists, series lists for a brand id, and model lists for a brand and series id pair
 * from FingertipApi, each into its own MediatorLiveData field through an asynchronous enqueued
 * call with a CallBack built from this view model and that field. Four further getters hand out
 * live data typed Brand, CarAudi, CarModel and CarShop; they send no request, and no method in
 * this class sets their values. Each method reassigns its field from creatLiveData before using
 * it, so the returned object is always the one stored in the field.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Brand;
import com.quararia.fingertip.model.CarAudi;
import com.quararia.fingertip.model.CarModel;
import com.quararia.fingertip.model.CarShop;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class CarBrandViewModel extends BaseViewModel {

    Retrofit mRetrofit;
    FingertipApi fingertipApi;

    public CarBrandViewModel(Retrofit retrofit) {
        mRetrofit = retrofit;
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    /**
     * 选择车标
     */
    private MediatorLiveData<BaseResponse<List<Brand>>> brands;

    public MediatorLiveData<BaseResponse<List<Brand>>> getBrands() {
        brands = creatLiveData(brands);
        fingertipApi.selectBrand().enqueue(new CallBack<BaseResponse<List<Brand>>>(this, brands));
        return brands;
    }

    /**
     * 选择车系
     */
    private MediatorLiveData<BaseResponse<List<CarAudi>>> carAudi;

    public MediatorLiveData<BaseResponse<List<CarAudi>>> getCarAudi(int brandId) {
        carAudi = creatLiveData(carAudi);
        // There is one carAudi field for all brands, so series lists for different brandIds are
        // never held side by side; each new call reuses the same field.
        fingertipApi.selectCarAudi(brandId).enqueue(new CallBack<BaseResponse<List<CarAudi>>>(this, carAudi));
        return carAudi;
    }

    /**
     * 缓存选择
     */
    private MediatorLiveData<Brand> selectedBrand;

    /**
     * Calls creatLiveData and returns the field with no request; because nothing here sets a
     * value, the Brand it carries comes from whoever holds the returned object, and the three
     * getters below behave the same way.
     */
    public MediatorLiveData<Brand> getSelectedBrand() {
        selectedBrand = creatLiveData(selectedBrand);
        return selectedBrand;
    }

    private MediatorLiveData<CarAudi> selectedCarAudi;

    public MediatorLiveData<CarAudi> getSelectedCarAudi() {
        selectedCarAudi = creatLiveData(selectedCarAudi);
        return selectedCarAudi;
    }

    private MediatorLiveData<CarModel> selectedCarModel;

    public MediatorLiveData<CarModel> getSelectedCarModel() {
        selectedCarModel = creatLiveData(selectedCarModel);
        return selectedCarModel;
    }

    private MediatorLiveData<CarShop> selectedCarShop;

    public MediatorLiveData<CarShop> getSelectedCarShop() {
        selectedCarShop = creatLiveData(selectedCarShop);
        return selectedCarShop;
    }

    /**
     * 查询款式
     */
    private MediatorLiveData<BaseResponse<List<CarModel>>> carModels;

    /**
     * Models for every brand and series pair arrive through the single carModels field.
     */
    public MediatorLiveData<BaseResponse<List<CarModel>>> getCarModels(int brandId, int audiId) {
        carModels = creatLiveData(carModels);
        fingertipApi.selectCarModel(brandId, audiId).enqueue(new CallBack<BaseResponse<List<CarModel>>>(this, carModels));
        return carModels;
    }


}
