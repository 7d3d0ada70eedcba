/*
 * Holds the dashcam calls of RecorderApi, each answered through RecorderBaseResponse into a holder
 * kept in a field via creatLiveData. The command methods operator, snap and switchCamera clear
 * their holder first, so the value an observer gets is this command's result. The queries for live
 * addresses, heartbeat and online status do not clear, so a new observer may first get the
 * previous reply.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.RecorderApi;
import com.quararia.fingertip.model.recorder.LiveAddr;
import com.quararia.fingertip.model.recorder.RecorderBaseResponse;
import com.quararia.fingertip.model.recorder.RecorderLocalLiveAddress;
import com.quararia.fingertip.model.recorder.RecorderStatus;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.HashMap;

import retrofit2.Retrofit;

/** The dashcam: its own Wi-Fi endpoints, and the open platform's live and status calls. */
public class RecorderViewModel extends BaseViewModel {
    RecorderApi recorderApi;

    public RecorderViewModel(Retrofit retrofit) {
        recorderApi = retrofit.create(RecorderApi.class);
    }

    private MediatorLiveData<RecorderBaseResponse<String>> operator;
    /** Record or screenshot, by optFlag. */
    public MediatorLiveData<RecorderBaseResponse<String>> operator(String imei, int optFlag) {
        // Cleared before sending, so the result shown belongs to this command.
        operator = creatLiveData(operator);
        operator.setValue(null);
        recorderApi.operator(imei, optFlag).enqueue(new CallBack<>(this, operator));
        return operator;
    }

    private MediatorLiveData<RecorderBaseResponse<RecorderLocalLiveAddress>> localLiveAddress;
    /**
     * By imei this calls the local getLiveAddress, whose reply type differs from the other
     * overload.
     */
    public MediatorLiveData<RecorderBaseResponse<RecorderLocalLiveAddress>> getLocalLiveAddress(String imei) {
        localLiveAddress = creatLiveData(localLiveAddress);
        recorderApi.getLiveAddress(imei).enqueue(new CallBack<>(this, localLiveAddress));
        return localLiveAddress;
    }

    private MediatorLiveData<RecorderBaseResponse<LiveAddr>> liveAddress;
    public MediatorLiveData<RecorderBaseResponse<LiveAddr>> getLiveAddress(String deviceId, String clientCode, int channel, String appkey) {
        liveAddress = creatLiveData(liveAddress);
        // This overload is addressed by device id, client code, channel and app key.
        recorderApi.getLiveAddress(deviceId, clientCode, channel, appkey).enqueue(new CallBack<>(this, liveAddress));
        return liveAddress;
    }

    private MediatorLiveData<RecorderBaseResponse<String>> snap;
    /**
     * The map is sent as given, without adding or checking keys.
     */
    public MediatorLiveData<RecorderBaseResponse<String>> snap(HashMap<String, Object> map) {
        snap = creatLiveData(snap);
        snap.setValue(null);
        recorderApi.snap(map).enqueue(new CallBack<>(this, snap));
        return snap;
    }


    private MediatorLiveData<RecorderBaseResponse<String>> switchCamera;
    /**
     * Cleared before sending, so a new observer does not take the previous switch's reply.
     */
    public MediatorLiveData<RecorderBaseResponse<String>> switchCamera(String imei, int index) {
        switchCamera = creatLiveData(switchCamera);
        switchCamera.setValue(null);
        recorderApi.switchCamera(imei, index).enqueue(new CallBack<>(this, switchCamera));
        return switchCamera;
    }

    private MediatorLiveData<RecorderBaseResponse<String>> heart;
    public MediatorLiveData<RecorderBaseResponse<String>> sendHeart(String imei, int type) {
        heart = creatLiveData(heart);
        // Not cleared, so repeated heartbeats share a holder and an observer first gets the last
        // reply.
        recorderApi.sendHeart(imei, type).enqueue(new CallBack<>(this, heart));
        return heart;
    }

    private MediatorLiveData<RecorderBaseResponse<RecorderStatus>> onlineStatus;
    public MediatorLiveData<RecorderBaseResponse<RecorderStatus>> getOnlineStatus(String deviceId, String appkey) {
        onlineStatus = creatLiveData(onlineStatus);
        // Not cleared, so an observer first gets the previous status, if there was one.
        recorderApi.getOnlineStatus(deviceId, appkey).enqueue(new CallBack<>(this, onlineStatus));
        return onlineStatus;
    }
}
