/*
 * Declares Retrofit calls for an external fuel-station service, reached through absolute URLs that
 * override the Retrofit instance's base URL, plus one call on the app's own backend. getCzbToken
 * returns a CzbToken. Each other external call sends a token header along with app_key, a
 * timestamp and a sign field that the caller computes. Order and invoice lists are paged through
 * pageIndex and pageSize. The three getGasInfo overloads share a name but hit different endpoints,
 * and Java chooses among them by the argument list.
 */
package com.quararia.fingertip.api;

import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.czb.CzbHasInvoice;
import com.quararia.fingertip.model.czb.CzbInvoice;
import com.quararia.fingertip.model.czb.CzbOrder;
import com.quararia.fingertip.model.czb.CzbToken;
import com.quararia.fingertip.model.czb.GasInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CzbApi {

    /**
     * Unlike the other external calls, it takes neither a token header nor a sign field, so it can
     * run before any token is held.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/begin/platformLoginSimpleAppV4")
    Call<CzbToken> getCzbToken(@Field("app_key") String app_key,
                               @Field("timestamp") long timestamp,
                               @Field("platformType") int platformType,
                               @Field("platformCode") String platformCode
    );

    /**
     * pageIndex and pageSize are boxed Integers, and Retrofit omits a null field from the form
     * body, so passing null sends no paging field at all.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/orderws/platformOrderInfoV2")
    Call<CzbOrder> getCzbOrder(@Header("token") String token,
                               @Field("app_key") String app_key,
                               @Field("timestamp") long timestamp,
                               @Field("sign") String sign,
                               @Field("orderSource") String orderSource,
                               @Field("phone") String phone,
                               @Field("pageIndex") Integer pageIndex,
                               @Field("pageSize") Integer pageSize
    );

    /**
     * Invoice query that returns CzbHasInvoice; the token header is omitted by Retrofit when the
     * value passed is null.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/invoiceThird/queryInvoiceListWithPage")
    Call<CzbHasInvoice> getCzbHasInvoice(@Header("token") String token,
                               @Field("app_key") String app_key,
                               @Field("timestamp") long timestamp,
                               @Field("sign") String sign,
                               @Field("orderSource") String orderSource,
                               @Field("pageIndex") Integer pageIndex,
                               @Field("pageSize") Integer pageSize
    );

    /**
     * Takes exactly the same arguments as getCzbHasInvoice; only the path and the CzbInvoice
     * result type differ.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/invoice/gasQueryListWithPage")
    Call<CzbInvoice> getCzbAllInvoice(@Header("token") String token,
                               @Field("app_key") String app_key,
                               @Field("timestamp") long timestamp,
                               @Field("sign") String sign,
                               @Field("orderSource") String orderSource,
                               @Field("pageIndex") Integer pageIndex,
                               @Field("pageSize") Integer pageSize
    );

    /**
     * Returns BaseResponse without a type argument, so any data payload is not bound to a model.
     * title and invoiceContent are int codes, and orders is a single String, so any group of
     * orders reaches the server as one value built by the caller.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/invoiceThird/gasInsert")
    Call<BaseResponse> postInvoice(@Header("token") String token,
                                   @Field("app_key") String app_key,
                                   @Field("timestamp") long timestamp,
                                   @Field("sign") String sign,
                                   @Field("title") int title,
                                   @Field("buyerTaxNo") String buyerTaxNo,
                                   @Field("buyerName") String buyerName,
                                   @Field("buyerAddressPhone") String buyerAddressPhone,
                                   @Field("buyerBankAccount") String buyerBankAccount,
                                   @Field("buyerEmail") String buyerEmail,
                                   @Field("orders") String orders,
                                   @Field("invoiceContent") int invoiceContent,
                                   @Field("orderSource") String orderSource
    );

    /**
     * The argument named serialNo is sent as the serialNo field.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/invoiceThird/repeatSendEmail")
    Call<BaseResponse> repeatSendEmail(@Header("token") String token,
                                   @Field("app_key") String app_key,
                                   @Field("timestamp") long timestamp,
                                   @Field("sign") String sign,
                                   @Field("serialNo") String serialNo,
                                   @Field("email") String email,
                                   @Field("orderSource") String orderSource
    );


    /**
     * First getGasInfo overload, picked by Java from the five-argument list ending in an int
     * channelId.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/gas/queryGasInfoListOilNoNew")
    Call<GasInfo> getGasInfo(@Header("token") String token,
                             @Field("app_key") String app_key,
                             @Field("timestamp") long timestamp,
                             @Field("sign") String sign,
                             @Field("channelId") int channelId
                             );

    /**
     * Seven arguments select this overload. gasIds is a single String field, and platformType
     * travels as a String here, while getCzbToken sends it as an int.
     */
    @FormUrlEncoded
    @POST("https://mcs.czb365.com/services/v3/gas/queryPriceByPhone")
    Call<GasInfo> getGasInfo(@Header("token") String token,
                             @Field("app_key") String app_key,
                             @Field("timestamp") long timestamp,
                             @Field("sign") String sign,
                             @Field("gasIds") String gasIds,
                             @Field("platformType") String platformType,
                             @Field("phone") String phone
    );

    /**
     * A relative path, so unlike the rest of this interface it resolves against the Retrofit base
     * URL. It returns a BaseResponse list of GasInfo.Result rather than a bare GasInfo, and
     * latitude and longitude go out as the lat and lng query parameters.
     */
    @GET("vehicleOwner/selectGasInfoList")
    Call<BaseResponse<List<GasInfo.Result>>> getGasInfo(@Query("lat") double latitude, @Query("lng") double longitude);
}
