/*
 * Declares the messaging endpoints as Retrofit calls: fetching a chat token and a group, leaving
 * that group, loading chat tags from the system dictionary, and listing users for a tag. Every
 * path is relative, so it resolves against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.quararia.fingertip.api;

import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Dictionary;
import com.quararia.fingertip.model.im.ImFriendInfo;
import com.quararia.fingertip.model.im.ImGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ImApi {

    @POST("customer/getRongImToken")
    Call<BaseResponse<String>> getImToken();

    @POST("customer/getRongImGroup")
    Call<BaseResponse<ImGroup>> getImGroup();

    @POST("customer/rongImGroupLeave")
    Call<BaseResponse<Object>> rongImLeave();

    /**
     * typeCode picks which dictionary list the server returns and is sent as a query parameter.
     */
    @GET("common/getSysDictionaryList")
    Call<BaseResponse<List<Dictionary>>> getImChatTag(@Query("typeCode") String typeCode);

    @GET("customer/getRongImUserListByTag")
    Call<BaseResponse<List<ImFriendInfo>>> getImFriendByTag(@Query("tag") String tag);
}
