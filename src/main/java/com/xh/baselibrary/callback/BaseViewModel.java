/*
 * Base view model with lazily created LiveData for request errors and dialog visibility, plus
 * helpers to build Retrofit services and LiveData. CallBack writes into the error LiveData so each
 * screen can observe its own view model's failures.
 */
package com.xh.baselibrary.callback;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xh.baselibrary.model.RequestErrBean;

import retrofit2.Retrofit;

public class BaseViewModel extends ViewModel {

    private MutableLiveData<RequestErrBean> errorLiveData;//配合RetrofitCallBack的错误统一处理
    private MutableLiveData<Boolean> showDialogLiveData;//用于liveData控制进度条

    //统一错误处理通知。在RetrofitCallBack中
    public MutableLiveData<RequestErrBean> getErrorLiveData() {
        if(errorLiveData==null){
            errorLiveData=new MutableLiveData<>();
        }
        return errorLiveData;
    }

    //显示dialog用于控制dialog的的显示
    public MutableLiveData<Boolean> getShowDialogLiveData() {
        if(showDialogLiveData==null){
            showDialogLiveData=new MutableLiveData<>();
        }
        return showDialogLiveData;
    }

    //用于生成的api接口，这里返回范型
    public <T> T get(Retrofit retrofit,Class<T> tClass){
        return retrofit.create(tClass);
    }

    /**
     * Returns the given LiveData if non-null, otherwise a new one. Callers must keep the result,
     * as in field = creatLiveData(field), because the caller's null field is not changed.
     */
    public <T> MediatorLiveData<T> creatLiveData(MediatorLiveData<T> liveData){
        if(liveData==null){
            liveData=new MediatorLiveData<>();
        }
        return liveData;
    }


}
