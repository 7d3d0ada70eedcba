/*
 * Retrofit callback that puts a successful body into the given LiveData and reports each failure
 * both to the owning view model's error LiveData and to the global one in BaseViewModelUtils.
 */
package com.xh.baselibrary.callback;

import androidx.lifecycle.MediatorLiveData;

import com.xh.baselibrary.model.RequestErrBean;

import retrofit2.Response;

public class CallBack<T> extends RetrofitCallback<T> {

    BaseViewModel baseViewModel=null;
    MediatorLiveData<T> mediatorLiveData=null;

    public CallBack(BaseViewModel baseViewModel, MediatorLiveData<T> liveData) {
        this.baseViewModel=baseViewModel;
        this.mediatorLiveData=liveData;
    }

    @Override
    protected void onError(String errorType, String errorMsg) {
        baseViewModel.getErrorLiveData().setValue(new RequestErrBean(errorType,errorMsg));
        BaseViewModelUtils.getRequestErrBeanMediatorLiveData().setValue(new RequestErrBean(errorType,errorMsg));

    }

    @Override
    protected void onSuccess(Response<T> tResponse) {
        // The body can be null for an empty successful response, and setValue must run on the main
        // thread.
        mediatorLiveData.setValue(tResponse.body());
    }
}
