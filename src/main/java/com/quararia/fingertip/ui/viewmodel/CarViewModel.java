/*
 * Turns car-related requests into LiveData holders that screens observe: inspection, mileage,
 * shops, managers, the car list, insurance, violations, device binding, adding, updating and
 * unbinding cars, and awards. Each public method passes its private field to creatLiveData and
 * stores the result back. It then enqueues one FingertipApi call, hands the response to a CallBack
 * built from this view model and that holder, and returns the holder at once, before the call
 * finishes. Later calls of the same method therefore work through the same field rather than a
 * fresh local. The Retrofit instance must be supplied at construction so the API proxy exists
 * before any request.
 */
package com.quararia.fingertip.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.Award;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.BindPhone;
import com.quararia.fingertip.model.BreakRule;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CarShop;
import com.quararia.fingertip.model.CarTip;
import com.quararia.fingertip.model.Exam;
import com.quararia.fingertip.model.InsurancePolicy;
import com.quararia.fingertip.model.Manager;
import com.quararia.fingertip.model.Mileage;
import com.quararia.fingertip.util.Tool;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One holder field per kind of request. touchNotice and touchAd share a single field, and the
 * download holder carries a Bitmap rather than a BaseResponse.
 */
public class CarViewModel extends BaseViewModel{
    /**
     * Retrofit proxy for FingertipApi, made once in the constructor and used by every request
     * method. It has package access, so classes in this package can reach it directly.
     */
    FingertipApi fingertipApi;

    private Retrofit mRetrofit;
    /**
     * create() builds the API proxy here, so a null retrofit fails at construction rather than at
     * the first request.
     */
    public CarViewModel(Retrofit retrofit){
        this.mRetrofit = retrofit;
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<Exam>> exam;
    /**
     * Has no refresh flag, so every call sends a new inspection request for carId.
     */
    public MediatorLiveData<BaseResponse<Exam>> getExam(long carId){
        exam = creatLiveData(exam);
        fingertipApi.getCarInspectAnnual(carId).enqueue(new CallBack<>(this,exam));
        return exam;
    }

    private MediatorLiveData<BaseResponse<Mileage>> mileageResult;
    public MediatorLiveData<BaseResponse<Mileage>> getMileageResult(long productId,long carId){
        mileageResult = creatLiveData(mileageResult);
        fingertipApi.getMileage(productId,carId).enqueue(new CallBack<>(this,mileageResult));
        return mileageResult;
    }

    private MediatorLiveData<BaseResponse<CarShop>> carShopResult;
    /**
     * With refresh false no request is sent and the caller just gets the holder with whatever it
     * already holds, which lets a screen re-subscribe without reloading. With true the data is
     * fetched again into the same holder.
     */
    public MediatorLiveData<BaseResponse<CarShop>> getCarShopResult(boolean refresh){
        carShopResult = creatLiveData(carShopResult);
        if(refresh){
            fingertipApi.getCarShop().enqueue(new CallBack<>(this,carShopResult));
        }
        return carShopResult;
    }

    private MediatorLiveData<BaseResponse<List<Manager>>> managerList;
    /**
     * Same refresh rule as getCarShopResult.
     */
    public MediatorLiveData<BaseResponse<List<Manager>>> getManagerList(boolean refresh){
        managerList = creatLiveData(managerList);
        if(refresh){
            fingertipApi.getManagerList().enqueue(new CallBack<>(this,managerList));
        }
        return managerList;
    }

    private MediatorLiveData<BaseResponse<List<Car>>> carListResult;
    public MediatorLiveData<BaseResponse<List<Car>>> getCarList(String condition){
        carListResult = creatLiveData(carListResult);
        fingertipApi.selectCarList(condition).enqueue(new CallBack<>(this,carListResult));
        return carListResult;
    }

    private MediatorLiveData<BaseResponse<String>> setCarDefault;
    public MediatorLiveData<BaseResponse<String>> setCarDefault(long carId){
        setCarDefault = creatLiveData(setCarDefault);
        // Clearing first means an observer sees null rather than the previous call's result until
        // the new answer arrives.
        setCarDefault.setValue(null);
        // A carId of 0 sends no request, so the holder stays at the null just set. For example,
        // setCarDefault(0) returns a holder holding null, and nothing arrives later.
        if(carId!=0) {
            fingertipApi.setCarDefault(carId).enqueue(new CallBack<>(this, setCarDefault));
        }
        return setCarDefault;
    }

    private MediatorLiveData<BaseResponse<String>> updateMileageResult;
    public MediatorLiveData<BaseResponse<String>> updateMileageResult(long carId,int mileage){
        updateMileageResult = creatLiveData(updateMileageResult);
        fingertipApi.updateMileage(carId,mileage).enqueue(new CallBack<>(this,updateMileageResult));
        return updateMileageResult;
    }

    private MediatorLiveData<BaseResponse<List<InsurancePolicy>>> insuranceListResult;
    /**
     * carId and status are boxed and may be passed as null. pageNum and pageSize go straight
     * through to selectInsuanceList.
     */
    public MediatorLiveData<BaseResponse<List<InsurancePolicy>>> getInsuranceList(Long carId,Integer status,int pageNum,int pageSize){
        insuranceListResult = creatLiveData(insuranceListResult);
        fingertipApi.selectInsuanceList(carId,status,pageNum,pageSize).enqueue(new CallBack<>(this,insuranceListResult));
        return insuranceListResult;
    }

    private MediatorLiveData<Bitmap> insuranceFileResult;
    /**
     * Unlike the other methods, this one handles the response itself: it decodes the body bytes
     * into a Bitmap and posts it, with null standing for every kind of failure.
     */
    public MediatorLiveData<Bitmap> download(int insuranceId, Integer type){
        insuranceFileResult = creatLiveData(insuranceFileResult);
        fingertipApi.downloadInsurance(insuranceId,type).enqueue(new Callback<ResponseBody>() {
            // Retrofit on Android delivers these callbacks on the main thread, which is what lets
            // them call setValue directly.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // an unsuccessful response carries no body
                if (response.body() == null) {
                    insuranceFileResult.setValue(null);
                    return;
                }
                try {
                    // bytes() reads the whole body into memory and can throw IOException, which is
                    // handled below.
                    byte[] bytes = response.body().bytes();
                    // decodeByteArray returns null when it cannot decode the bytes as an image, so
                    // even a successful response can post null.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    insuranceFileResult.setValue(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Sets false on the holder from getShowDialogLiveData. In this method only the
                    // read-error path touches it.
                    getShowDialogLiveData().setValue(false);
                    Log.e("eerrrrr",e.getMessage());
                    insuranceFileResult.setValue(null);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure also posts null, so observers cannot tell it
                // apart from a missing body or undecodable data.
                insuranceFileResult.setValue(null);
            }
        });
        return insuranceFileResult;
    }

    private MediatorLiveData<BaseResponse<List<BreakRule>>> queryBreakRuleResult;
    public MediatorLiveData<BaseResponse<List<BreakRule>>> queryBreakRule(String carNum, String carFrame, String carEngine){
        queryBreakRuleResult = creatLiveData(queryBreakRuleResult);
        fingertipApi.queryBreakRule(carNum,carFrame,carEngine).enqueue(new CallBack<>(this,queryBreakRuleResult));
        return queryBreakRuleResult;
    }

    private MediatorLiveData<BaseResponse<String>> sendInsuranceResult;
    public MediatorLiveData<BaseResponse<String>> sendInsurance(int insuranceId,Integer type){
        sendInsuranceResult = creatLiveData(sendInsuranceResult);
        fingertipApi.sendInsurance(insuranceId,type).enqueue(new CallBack<>(this,sendInsuranceResult));
        return sendInsuranceResult;
    }

    private MediatorLiveData<BaseResponse<Integer>> serviceCount;
    public MediatorLiveData<BaseResponse<Integer>> getServiceCount(){
        serviceCount = creatLiveData(serviceCount);
        // Cleared before each request, as in setCarDefault, so an observer sees null until the
        // fresh count arrives.
        serviceCount.setValue(null);
        fingertipApi.selectServiceCount().enqueue(new CallBack<>(this,serviceCount));
        return serviceCount;
    }

    private MediatorLiveData<BaseResponse<String>> touchNotice;
    public MediatorLiveData<BaseResponse<String>> touchNotice(int type,long carId){
        touchNotice = creatLiveData(touchNotice);
        fingertipApi.touchNotice(type,carId).enqueue(new CallBack<>(this,touchNotice));
        return touchNotice;
    }

    /**
     * Writes into the touchNotice holder rather than a field of its own, so an observer of either
     * method also receives the other's results. The first argument to touchAd is the fixed value
     * 4.
     */
    public MediatorLiveData<BaseResponse<String>> touchAd(long carId,long adId){
        touchNotice = creatLiveData(touchNotice);
        fingertipApi.touchAd(4,carId,adId).enqueue(new CallBack<>(this,touchNotice));
        return touchNotice;
    }
    private MediatorLiveData<BaseResponse<String>> bindDevice;
    public MediatorLiveData<BaseResponse<String>> bindDevice(long carId,String equipNum,String activationCode){
        bindDevice = creatLiveData(bindDevice);
        // Cleared first, so an observer sees null until the binding answer arrives.
        bindDevice.setValue(null);
        fingertipApi.bindDevice(carId,equipNum,activationCode).enqueue(new CallBack<>(this,bindDevice));
        return bindDevice;
    }

    private MediatorLiveData<BaseResponse<String>> updateCar;
    /**
     * The Car is flattened into a String map by Tool.objectToMap, and that map is what updateCar
     * sends.
     */
    public MediatorLiveData<BaseResponse<String>> updateCar(Car car){
        updateCar = creatLiveData(updateCar);
        updateCar.setValue(null);
        Map<String,String> map = new HashMap<>();
        try {
            map = Tool.objectToMap(car);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fingertipApi.updateCar((HashMap) map).enqueue(new CallBack<>(this,updateCar));
        return updateCar;
    }

    private MediatorLiveData<BaseResponse<String>> unBindCar;
    public MediatorLiveData<BaseResponse<String>> unBindCar(long carId){
        unBindCar = creatLiveData(unBindCar);
        unBindCar.setValue(null);
        fingertipApi.unBindCar(carId).enqueue(new CallBack<>(this,unBindCar));
        return unBindCar;
    }

    private MediatorLiveData<BaseResponse<String>> addCar;
    /**
     * Same flattening and the same empty-map fallback as updateCar, but the map is sent to addCar.
     */
    public MediatorLiveData<BaseResponse<String>> addCar(Car car){
        addCar = creatLiveData(addCar);
        addCar.setValue(null);
        Map<String,String> map = new HashMap<>();
        try {
            map = Tool.objectToMap(car);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fingertipApi.addCar((HashMap) map).enqueue(new CallBack<>(this,addCar));
        return addCar;
    }

    private MediatorLiveData<BaseResponse<List<CarShop>>> carShops;
    /**
     * The shop list is looked up by equipNum, not by car id.
     */
    public MediatorLiveData<BaseResponse<List<CarShop>>> getCarShops(String equipNum){
        carShops = creatLiveData(carShops);
        fingertipApi.selectFourSShopList(equipNum).enqueue(new CallBack<>(this,carShops));
        return carShops;
    }

    private MediatorLiveData<BaseResponse<BindPhone>> bindPhone;
    public MediatorLiveData<BaseResponse<BindPhone>> getBindPhone(long carId){
        bindPhone = creatLiveData(bindPhone);
        // A carId of 0 sends nothing. Unlike setCarDefault, it does not clear the holder first,
        // so the holder keeps its last value.
        if(carId!=0) {
            fingertipApi.getBindPhone(carId).enqueue(new CallBack<>(this, bindPhone));
        }
        return bindPhone;
    }

    private MediatorLiveData<BaseResponse<CarTip>> carTip;
    public MediatorLiveData<BaseResponse<CarTip>> getCarTip(){
        carTip = creatLiveData(carTip);
        fingertipApi.getCarTip().enqueue(new CallBack<>(this, carTip));
        return carTip;
    }

    private MediatorLiveData<Boolean> carChange;
    /**
     * Sends no request and only hands out the holder, so any value in it comes from whoever sets
     * it on the returned object.
     */
    public MediatorLiveData<Boolean> getCarChange(){
        carChange = creatLiveData(carChange);
        return carChange;
    }

    private MediatorLiveData<BaseResponse<Award>> award;
    /**
     * Has no refresh flag or cleared state, so each call fetches the award for carId again.
     */
    public MediatorLiveData<BaseResponse<Award>> getAward(long carId){
        award = creatLiveData(award);
        fingertipApi.getAward(carId).enqueue(new CallBack<>(this,award));
        return award;
    }
}
