/*
 * Loads ad data and reports ad clicks through FingertipApi. Each method reassigns its
 * MediatorLiveData field from creatLiveData, enqueues one asynchronous Retrofit call with a
 * CallBack built from this view model and that field, and returns the field before the response
 * arrives; getCrmAdResult can skip the request entirely.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.AdLogin;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CrmAd;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class AdvertViewModel extends BaseViewModel {

    private Retrofit mRetrofit;
    FingertipApi fingertipApi;

    public AdvertViewModel(Retrofit retrofit) {
        mRetrofit = retrofit;
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<List<CrmAd>>> crmAdResult;

    public MediatorLiveData<BaseResponse<List<CrmAd>>> getCrmAdResult(boolean load) {
        crmAdResult = creatLiveData(crmAdResult);
        // With load false no request is sent, so a caller can obtain the same field again and
        // observe its current value without fetching.
        if (load) {
            fingertipApi.getCrmAd().enqueue(new CallBack<BaseResponse<List<CrmAd>>>(this, crmAdResult));
        }
        return crmAdResult;
    }

    public MediatorLiveData<BaseResponse<AdLogin>> adLogin;

    public MediatorLiveData<BaseResponse<AdLogin>> getAdLogin() {
        adLogin = creatLiveData(adLogin);
        fingertipApi.getCrmAdLogin().enqueue(new CallBack<BaseResponse<AdLogin>>(this, adLogin));
        return adLogin;
    }

    public MediatorLiveData<BaseResponse<String>> adClick;

    public MediatorLiveData<BaseResponse<String>> adClick(long advertId) {
        adClick = creatLiveData(adClick);
        fingertipApi.clickAdvert(advertId).enqueue(new CallBack<BaseResponse<String>>(this, adClick));
        return adClick;
    }

}
