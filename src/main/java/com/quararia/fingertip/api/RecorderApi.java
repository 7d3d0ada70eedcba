/*
 * Declares Retrofit calls for a driving recorder, grouped by where each request goes. Paths
 * prefixed with localUrl reach the recorder directly on its own Wi-Fi network, for recording or
 * screenshots, local live info, camera switching and heartbeats. Paths prefixed with baseUrl, or
 * written as full URLs, go to a cloud service for live addresses, snapshots and online status.
 * Bare paths resolve against the Retrofit instance's base URL. getLiveAddress is overloaded: the
 * imei form reads the local stream, and the four-argument form asks the cloud service.
 */
package com.quararia.fingertip.api;

import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.recorder.LiveAddr;
import com.quararia.fingertip.model.recorder.RecorderBaseResponse;
import com.quararia.fingertip.model.recorder.RecorderCloudFile;
import com.quararia.fingertip.model.recorder.RecorderLocalLiveAddress;
import com.quararia.fingertip.model.recorder.RecorderPhotoAlbum;
import com.quararia.fingertip.model.recorder.RecorderStatus;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecorderApi {

    /**
     * These are absolute URL prefixes. Retrofit uses an absolute value in the annotation as it
     * stands and ignores its own base URL, so these calls reach the same host whatever base the
     * instance was built with.
     */
    String baseUrl = " http://open.4s12580.com/open/v1/";
    //行车记录仪本地wifi地址
    String localUrl = "http://192.168.43.1:36666/";

    /** 录制/截屏操作 */
    @GET(localUrl + "player/operator")
    Call<RecorderBaseResponse<String>> operator(@Query("imei") String imei, @Query("optFlag") int optFlag);

    /** 获取本地直播地址 */
    @GET(localUrl + "wifilive/getliveinfo")
    Call<RecorderBaseResponse<RecorderLocalLiveAddress>> getLiveAddress(@Query("imei") String imei);

    /**
     * This relative path has no prefix, so it goes to the Retrofit instance's base URL. productId
     * is sent as a long query parameter.
     */
    @GET("deviceHandle/selectRecorderMessageList")
    Call<BaseResponse<List<RecorderCloudFile>>> getRecorderCloudFile(@Query("productId") long productId);

    /**
     * 获取设备直播地址
     * device_id	行车记录仪设备id
     * client_code	行车记录仪公司编码
     * channel	通道
     * appkey	服务Key
     */
    @GET(baseUrl + "getdeviceliveaddr")
    Call<RecorderBaseResponse<LiveAddr>> getLiveAddress(@Query("device_id") String deviceId, @Query("client_code") String clientCode,
                                                     @Query("channel") int channel, @Query("appkey") String appkey);

    /** 拍照命令 */
    @POST(baseUrl + "snap?appkey=YOUR_APP_KEY")
    Call<RecorderBaseResponse<String>> snap(@Body HashMap<String, Object> map);


    /**
     * 相册列表
     imei	设备IMEI
     channel	设备通道
     pageNum	页码
     pageSize	每页数量
     lockType	加锁类型
     */
    @GET("localfile/getindex")
    Call<RecorderBaseResponse<RecorderPhotoAlbum>> getPhotoAlbum(@Query("imei") String imei, @Query("channel") int channel,
                                                               @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("lockType") int lockType);

    /** 切换摄像头 */
    @GET(localUrl + "wifilive/switchcamera")
    Call<RecorderBaseResponse<String>> switchCamera(@Query("imei") String imei, @Query("cameraindex") int index);


    /** 发送心跳 */
    @GET(localUrl + "localfile/heartmsg")
    Call<RecorderBaseResponse<String>> sendHeart(@Query("imei") String imei, @Query("type") int type);

    /** 请求设备是否在线 */
    @GET(" http://open.4s12580.com/open/v1/getdeviceonlinestatus")
    Call<RecorderBaseResponse<RecorderStatus>> getOnlineStatus(@Query("device_id") String deviceId, @Query("appkey") String appkey);
}
