/*
 * Exposes device operations as LiveData holders fed by FingertipApi: permission checks, commands,
 * live status, purifier data, alarms and their settings, tracks, stored files, the device list,
 * choosing a default and unbinding. Each method takes the holder kept in its field through
 * creatLiveData, may clear it, enqueues a request with a CallBack over this view model and that
 * holder, and returns the holder before the response arrives. Some holders are shared: both
 * sendBodaoCommand overloads write to the same one. The class must be built with a Retrofit
 * instance, from which the API proxy is created.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.ActualMessage;
import com.quararia.fingertip.model.Alarm;
import com.quararia.fingertip.model.AlarmSetting;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Command;
import com.quararia.fingertip.model.CommandResult;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.model.DevicePemisstion;
import com.quararia.fingertip.model.OssFile;
import com.quararia.fingertip.model.Purifier;
import com.quararia.fingertip.model.Track;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class DeviceViewModel extends BaseViewModel{
    FingertipApi fingertipApi;

    private Retrofit mRetrofit;
    public DeviceViewModel(Retrofit retrofit){
        this.mRetrofit = retrofit;
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<DevicePemisstion>> devicePemisstionResult;
    public MediatorLiveData<BaseResponse<DevicePemisstion>> checkDevicePermission(){
        devicePemisstionResult = creatLiveData(devicePemisstionResult);
        // Cleared first, so observers see null until the fresh permission answer arrives.
        devicePemisstionResult.setValue(null);
        fingertipApi.checkDevicePermission().enqueue(new CallBack<>(this,devicePemisstionResult));
        return devicePemisstionResult;
    }

    private MediatorLiveData<BaseResponse<CommandResult>> sendBodaoCommandResult;
    /**
     * Both overloads write to sendBodaoCommandResult, so a screen observing one sees results of
     * commands sent through either. Only the overload with param passes the extra argument.
     */
    public MediatorLiveData<BaseResponse<CommandResult>> sendBodaoCommand(long deviceId, String code){
        sendBodaoCommandResult = creatLiveData(sendBodaoCommandResult);
        fingertipApi.sendBodaoCommand(deviceId,code).enqueue(new CallBack<>(this,sendBodaoCommandResult));
        return sendBodaoCommandResult;
    }

    public MediatorLiveData<BaseResponse<CommandResult>> sendBodaoCommand(long deviceId, String code,String param){
        sendBodaoCommandResult = creatLiveData(sendBodaoCommandResult);
        fingertipApi.sendBodaoCommand(deviceId,code,param).enqueue(new CallBack<>(this,sendBodaoCommandResult));
        return sendBodaoCommandResult;
    }

    private MediatorLiveData<BaseResponse<ActualMessage>> actualMessageResult;
    /**
     * withLocation goes straight to selectActualMessage. With refresh false nothing is sent and
     * the existing holder is returned as it is.
     */
    public MediatorLiveData<BaseResponse<ActualMessage>> getActualMessage(long deviceId, boolean withLocation, boolean refresh){
        actualMessageResult = creatLiveData(actualMessageResult);
        if(refresh){
            fingertipApi.selectActualMessage(deviceId,withLocation).enqueue(new CallBack<>(this,actualMessageResult));
        }
        return actualMessageResult;
    }

    private MediatorLiveData<BaseResponse<Purifier>> purifierData;
    public MediatorLiveData<BaseResponse<Purifier>> getPurifierData(long deviceId){
        purifierData = creatLiveData(purifierData);
        fingertipApi.getPurifierData(deviceId).enqueue(new CallBack<>(this,purifierData));
        return purifierData;
    }

    private MediatorLiveData<BaseResponse<List<Alarm>>> alarmListResult;
    /**
     * The API call takes its arguments in a different order from this method: deviceId moves from
     * third place to last, after pageNum and pageSize. For example, getAlarmList(s, e, 7, 1, 20)
     * calls the API with (s, e, 1, 20, 7).
     */
    public MediatorLiveData<BaseResponse<List<Alarm>>> getAlarmList(String startTime, String endTime,long deviceId,int pageNum,int pageSize){
        alarmListResult = creatLiveData(alarmListResult);
        fingertipApi.getAlarmList(startTime,endTime,pageNum,pageSize,deviceId).enqueue(new CallBack<>(this,alarmListResult));
        return alarmListResult;
    }

    private MediatorLiveData<BaseResponse<List<List<Track>>>> subsectionTracksResult;
    /**
     * Uses the same reordering as getAlarmList, with a fixed leading argument of 1. Each element
     * of the result is itself a list of Track entries.
     */
    public MediatorLiveData<BaseResponse<List<List<Track>>>> getSubsectionTracks(String startTime,String endTime ,long deviceId,int pageNum,int pageSize){
        subsectionTracksResult = creatLiveData(subsectionTracksResult);
        fingertipApi.getSubsectionTrack(1,startTime,endTime,pageNum,pageSize,deviceId).enqueue(new CallBack<>(this,subsectionTracksResult));
        return subsectionTracksResult;
    }

    private MediatorLiveData<BaseResponse<List<Track>>> tracksResult;
    /**
     * Same call shape as getSubsectionTracks but sent to getTrack, and the result is a flat List
     * of Track.
     */
    public MediatorLiveData<BaseResponse<List<Track>>> getTracks(String startTime, String endTime,long deviceId,int pageNum,int pageSize){
        tracksResult = creatLiveData(tracksResult);
        fingertipApi.getTrack(1,startTime,endTime,pageNum,pageSize,deviceId).enqueue(new CallBack<>(this,tracksResult));
        return tracksResult;
    }

    private MediatorLiveData<BaseResponse<List<OssFile>>> ossFileResult;
    /**
     * Calls getPicPath with the caller's token and simNo. The token comes from the caller each
     * time and is not stored here.
     */
    public MediatorLiveData<BaseResponse<List<OssFile>>> getOssFile(String token,String simNo){
        ossFileResult = creatLiveData(ossFileResult );
        fingertipApi.getPicPath(token,simNo).enqueue(new CallBack<>(this,ossFileResult));
        return ossFileResult;
    }

    private MediatorLiveData<BaseResponse<String>>  token4sResult;
    /**
     * The second argument to get4sToken is the fixed string swzapp, so callers pass only their
     * token.
     */
    public MediatorLiveData<BaseResponse<String>> getToken4s(String token){
        token4sResult = creatLiveData(token4sResult);
        fingertipApi.get4sToken(token,"swzapp").enqueue(new CallBack<>(this,token4sResult));
        return  token4sResult;
    }

    private MediatorLiveData<BaseResponse<String>>  deleteOss;
    /**
     * Takes the token first, as getOssFile does, and alarmId here is a long rather than a
     * String.
     */
    public MediatorLiveData<BaseResponse<String>> deleteOss(String token,long alarmId){
        deleteOss = creatLiveData(deleteOss);
        fingertipApi.deletePicPath(token,alarmId).enqueue(new CallBack<>(this,deleteOss));
        return  deleteOss;
    }

    private MediatorLiveData<BaseResponse<List<Device>>> deviceListResult;
    /**
     * The list of devices for carId replaces the old one in the same holder.
     */
    public  MediatorLiveData<BaseResponse<List<Device>>> getDeviceListResult(long carId){
        deviceListResult = creatLiveData(deviceListResult);
        fingertipApi.selectDeviceList(carId).enqueue(new CallBack<>(this,deviceListResult));
        return  deviceListResult;
    }

    private MediatorLiveData<BaseResponse<String>> setDeviceDefaultResult;
    public MediatorLiveData<BaseResponse<String>> setDeviceDefault(long carId,long deviceId){
        // Unlike unBindDevice, this holder is not cleared first, so an observer that attaches
        // mid-request sees the previous outcome.
        setDeviceDefaultResult = creatLiveData(setDeviceDefaultResult);
        fingertipApi.setDeviceDefault(carId,deviceId).enqueue(new CallBack<>(this,setDeviceDefaultResult));
        return  setDeviceDefaultResult;
    }

    private MediatorLiveData<BaseResponse<String>> unBindDevice;
    public MediatorLiveData<BaseResponse<String>> unBindDevice(long deviceId){
        unBindDevice = creatLiveData(unBindDevice);
        // Cleared first, so an observer sees null until the unbinding answer arrives.
        unBindDevice.setValue(null);
        fingertipApi.unBindDevice(deviceId).enqueue(new CallBack<>(this,unBindDevice));
        return  unBindDevice;
    }

    private MediatorLiveData<BaseResponse<List<AlarmSetting>>> alarmSettings;
    /**
     * Reads the settings through selectAlarmShunt. setAlarmShunt below sends one type and
     * alarmType pair together with its enable flag.
     */
    public MediatorLiveData<BaseResponse<List<AlarmSetting>>> getAlarmSettings(long carId,long deviceId){
        alarmSettings = creatLiveData(alarmSettings);
        fingertipApi.selectAlarmShunt(carId,deviceId).enqueue(new CallBack<>(this,alarmSettings));
        return alarmSettings;
    }

    private MediatorLiveData<BaseResponse<String>> setAlarmShunt;
    public MediatorLiveData<BaseResponse<String>> setAlarmShunt(long carId, String type, int alarmType,boolean enable){
        setAlarmShunt = creatLiveData(setAlarmShunt);
        fingertipApi.setAlarmShunt(carId,type,alarmType,enable).enqueue(new CallBack<>(this,setAlarmShunt));
        return setAlarmShunt;
    }

    private MediatorLiveData<BaseResponse<List<String>>> alarmRecordMonths;
    public MediatorLiveData<BaseResponse<List<String>>> getAlarmRecordMonths(long deviceId,int year){
        // The list of strings for the given device and year replaces any earlier year's list in
        // the same holder.
        alarmRecordMonths = creatLiveData(alarmRecordMonths);
        fingertipApi.getAlarmRecordMonths(deviceId,year).enqueue(new CallBack<>(this,alarmRecordMonths));
        return alarmRecordMonths;
    }


    private MediatorLiveData<List<Command>> bodaoCommandResult;
}
