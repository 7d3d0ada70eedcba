/*
 * Reads car status and sends remote car commands through AoDuoApi, an interface separate from
 * FingertipApi, built from the injected Retrofit. Each method reassigns its live data field from
 * creatLiveData, enqueues one asynchronous call with a CallBack built from this view model and
 * that field, and returns the field at once. getAoduoCarStauts and sendCmd send nothing when
 * productId is 0, and sendCmd first turns a numeric type into a command string.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.AoDuoApi;
import com.quararia.fingertip.model.AoduoCarStatus;
import com.quararia.fingertip.model.BaseResponse;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import retrofit2.Retrofit;

public class AoDuoViewModel extends BaseViewModel {

    private Retrofit mRetrofit;

    private AoDuoApi aoDuoApi;

    public AoDuoViewModel(Retrofit retrofit) {
        mRetrofit = retrofit;
        aoDuoApi = mRetrofit.create(AoDuoApi.class);
    }

    private MediatorLiveData<BaseResponse<AoduoCarStatus>> aoduoCarStauts;

    public MediatorLiveData<BaseResponse<AoduoCarStatus>> getAoduoCarStauts(long productId) {
        aoduoCarStauts = creatLiveData(aoduoCarStauts);
        // A productId of 0 sends nothing and only returns the live data.
        if (productId != 0) {
            aoDuoApi.getCarStatus(productId).enqueue(new CallBack<BaseResponse<AoduoCarStatus>>(this, aoduoCarStauts));
        }
        return aoduoCarStauts;
    }

    private MediatorLiveData<BaseResponse<String>> sendCmd;

    public MediatorLiveData<BaseResponse<String>> sendCmd(long productId, int type) {
        String cmd = null;
        // Maps type to the command string; for example sendCmd(42, 6) sends "rise_window", while
        // any type outside 1 to 8 leaves cmd null, and null is the value passed on.
        switch (type) {
            case 1:
                cmd = "lock";
                break;
            case 2:
                cmd = "unlock";
                break;
            case 3:
                cmd = "start";
                break;
            case 4:
                cmd = "stall";
                break;
            case 5:
                cmd = "search";
                break;
            case 6:
                cmd = "rise_window";
                break;
            case 7:
                cmd = "drop_window";
                break;
            case 8:
                cmd = "trunk_toggle";
                break;
            default:
                break;
        }
        // Built before the productId check so the early return for 0 still hands back this field's
        // live data.
        sendCmd = creatLiveData(sendCmd);
        // sendCmd(0, 3) still computes "start" above but returns here without sending a request.
        if (productId == 0) {
            return sendCmd;
        }
        aoDuoApi.sendCmd(productId, cmd).enqueue(new CallBack<BaseResponse<String>>(this, sendCmd));
        return sendCmd;
    }

    private MediatorLiveData<BaseResponse<String>> appointStart;

    public MediatorLiveData<BaseResponse<String>> appointStart(long productId, int after) {
        appointStart = creatLiveData(appointStart);
        // The 5 and after are passed through unchanged, and unlike the other two methods there is
        // no productId check, so 0 is sent as is.
        aoDuoApi.appointStart(productId, 5, after).enqueue(new CallBack<BaseResponse<String>>(this, appointStart));
        return appointStart;
    }
}
