/*
 * Declares Retrofit calls against the base URL's auDuo paths: sending a control string to a
 * product, reading its status, and scheduling a start. Each call carries the product id.
 */
package com.quararia.fingertip.api;

import com.quararia.fingertip.model.AoduoCarStatus;
import com.quararia.fingertip.model.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AoDuoApi {

    @FormUrlEncoded
    @POST("auDuo/carCtrl")
    Call<BaseResponse<String>> sendCmd(@Field("productId") long productId,
                                 @Field("ctrl") String ctrl
    );

    @GET("auDuo/carStatus")
    Call<BaseResponse<AoduoCarStatus>> getCarStatus(
            @Query("productId") long productId
    );

    /**
     * Sends boot_time and appointTime as int form fields; no unit conversion happens on the client
     * side.
     */
    @FormUrlEncoded
    @POST("auDuo/appointStart")
    Call<BaseResponse<String>> appointStart(@Field("productId") long productId,
                                            @Field("boot_time") int boot_time,
                                            @Field("appointTime") int appointTime);
}
