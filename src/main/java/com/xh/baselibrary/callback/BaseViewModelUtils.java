/*
 * Holds one app-wide error LiveData that CallBack sets alongside each view model's own error
 * LiveData. The field starts non-null, and the getter rebuilds it only if something assigns null
 * to the public field.
 */
package com.xh.baselibrary.callback;

import androidx.lifecycle.MediatorLiveData;

import com.xh.baselibrary.model.RequestErrBean;

public class BaseViewModelUtils {

    //创建一个全局错误通知
    public static MediatorLiveData<RequestErrBean> requestErrBeanMediatorLiveData=new MediatorLiveData<>();

    public static MediatorLiveData<RequestErrBean> getRequestErrBeanMediatorLiveData() {
        if(requestErrBeanMediatorLiveData==null){
            requestErrBeanMediatorLiveData=new MediatorLiveData<>();
        }
        return requestErrBeanMediatorLiveData;
    }
}
