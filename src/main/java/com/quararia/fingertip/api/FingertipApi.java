/*
 * Declares the app's main backend as Retrofit calls covering login and accounts, cars and bound
 * devices, tracks and alarms, maintenance, insurance, coupons, ads and trip cards. Most paths are
 * relative and resolve against the base URL of the Retrofit instance that builds this interface.
 * The few absolute URLs override that base URL, and two of them also take a clientapitoken header.
 * Nearly every call wraps its payload in BaseResponse, while the trip spot and ticket lists use
 * PageResponse and the insurance download returns a raw streamed ResponseBody. Each returned Call
 * runs once, through execute or enqueue, and must be cloned to retry.
 */
package com.quararia.fingertip.api;

import com.quararia.fingertip.model.ActualMessage;
import com.quararia.fingertip.model.AdLogin;
import com.quararia.fingertip.model.Alarm;
import com.quararia.fingertip.model.AlarmSetting;
import com.quararia.fingertip.model.Award;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.BindPhone;
import com.quararia.fingertip.model.Brand;
import com.quararia.fingertip.model.BreakRule;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CarAudi;
import com.quararia.fingertip.model.CarModel;
import com.quararia.fingertip.model.CarShop;
import com.quararia.fingertip.model.CarTip;
import com.quararia.fingertip.model.CommandResult;
import com.quararia.fingertip.model.CrmAd;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.model.DevicePemisstion;
import com.quararia.fingertip.model.Exam;
import com.quararia.fingertip.model.Feedback;
import com.quararia.fingertip.model.FixRecord;
import com.quararia.fingertip.model.InsurancePolicy;
import com.quararia.fingertip.model.JuHeGasStation;
import com.quararia.fingertip.model.MaintainProject;
import com.quararia.fingertip.model.MaintainSign;
import com.quararia.fingertip.model.Manager;
import com.quararia.fingertip.model.Mileage;
import com.quararia.fingertip.model.OssFile;
import com.quararia.fingertip.model.Page;
import com.quararia.fingertip.model.PageResponse;
import com.quararia.fingertip.model.Purifier;
import com.quararia.fingertip.model.STS;
import com.quararia.fingertip.model.Track;
import com.quararia.fingertip.model.WxAccessInfo;
import com.quararia.fingertip.model.coupon.Coupon;
import com.quararia.fingertip.model.coupon.CouponNumber;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.model.trip.TripCard;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.model.trip.TripCardType;
import com.quararia.fingertip.model.trip.TripSpot;
import com.quararia.fingertip.model.trip.TripSpotDetail;
import com.quararia.fingertip.model.trip.TripTicket;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface FingertipApi {
    /**
     * The passwd argument is posted under the field name pwd, the same field name that register,
     * updatePwd and forgetPwd use.
     */
    @FormUrlEncoded
    @POST("customer/login")
    Call<BaseResponse<String>> login(@Field("name") String name, @Field("pwd") String passwd);

    /**
     * Posts four form fields; smsCode and typeCode are plain Strings passed through unchanged.
     */
    @FormUrlEncoded
    @POST("customer/register")
    Call<BaseResponse<String>> register(@Field("phone") String phone, @Field("pwd") String passwd,
                                        @Field("smsCode") String smsCode, @Field("typeCode") String typeCode);

    @GET("customer/selectCustomerCarProduct")
    Call<BaseResponse<CustomerCarProduct>> selectCustomerCarProduct();

    @GET("EnvirTravel/getShowAward")
    Call<BaseResponse<Award>> getAward(@Query("carId") long carId);

    @FormUrlEncoded
    @POST("common/sendSmsCode")
    Call<BaseResponse<String>> sendSmsCode(@Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("customer/updateCustomer")
    Call<BaseResponse<String>> updateCustomer(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("customer/updatePwd")
    Call<BaseResponse<String>> updatePwd(@Field("pwd") String pwd, @Field("oldPwd") String oldPwd);

    @FormUrlEncoded
    @POST("customer/forgetPwd")
    Call<BaseResponse<String>> forgetPwd(@Field("phone") String phone, @Field("pwd") String pwd,
                                         @Field("smsCode") String smsCode);

    /**
     * A null name is dropped from the query string by Retrofit rather than sent as the text null.
     */
    @GET("car/selectCarList")
    Call<BaseResponse<List<Car>>> selectCarList(@Query("loveCarName") String name);

    @GET("car/selectProductVoList")
    Call<BaseResponse<List<Device>>> selectDeviceList(@Query("carId") long carId);

    /**
     * Follows the same FieldMap rules as updateCustomer: each entry becomes a form field, and null
     * keys or values are rejected.
     */
    @FormUrlEncoded
    @POST("car/insertCar")
    Call<BaseResponse<String>> addCar(@FieldMap HashMap<String, String> params);

    @GET("car/selectCarBrandList")
    Call<BaseResponse<List<Brand>>> selectBrand();

    @GET("car/selectCarAudiList")
    Call<BaseResponse<List<CarAudi>>> selectCarAudi(@Query("brandId") int brandId);

    /**
     * Both ids are primitive ints, so every request carries both brandId and audiId; neither can
     * be omitted.
     */
    @GET("car/selectCarModelList")
    Call<BaseResponse<List<CarModel>>> selectCarModel(@Query("brandId") int brandId,
                                                      @Query("audiId") int audiId);

    @GET("car/getMeleage")
    Call<BaseResponse<Mileage>> getMileage(@Query("productId") long productId,
                                           @Query("carId") long carId);

    /**
     * Each String argument left null is omitted from the query string instead of being sent empty.
     */
    @GET("car/querywz")
    Call<BaseResponse<List<BreakRule>>> queryBreakRule(@Query("carNum") String carNum,
                                           @Query("carFrame") String carFrame,
                                           @Query("carEngine") String carEngine);

    /**
     * The mileage argument is posted as mileageCorrection, and the device id is posted as id.
     */
    @FormUrlEncoded
    @POST("car/updateProductVo")
    Call<BaseResponse<String>> updateMileage(@Field("id") long id,
                                             @Field("mileageCorrection") int mileage);

    /**
     * Uses the same FieldMap rules as addCar: null keys or values throw before any request is
     * sent.
     */
    @FormUrlEncoded
    @POST("car/updateCar")
    Call<BaseResponse<String>> updateCar(@FieldMap HashMap<String, String> params);

    @GET("common/getSts")
    Call<BaseResponse<STS>> getSTS();

    @FormUrlEncoded
    @POST("car/setProductDefault")
    Call<BaseResponse<String>> setDeviceDefault(@Field("carId") long carId,
                                                @Field("productId") long productId);

    @FormUrlEncoded
    @POST("car/setCarDefault")
    Call<BaseResponse<String>> setCarDefault(@Field("carId") long carId);

    @GET("vehicleOwner/selectSetOilPermission")
    Call<BaseResponse<DevicePemisstion>> checkDevicePermission();

    /**
     * Posts the device number as equipNum together with its activation code and the carId;
     * unBindDevice takes a productId instead of the equipNum used here.
     */
    @FormUrlEncoded
    @POST("car/bindProduct")
    Call<BaseResponse<String>> bindDevice(@Field("carId") long carId,
                                          @Field("equipNum") String equipNum,
                                          @Field("activationCode") String activationCode);

    @FormUrlEncoded
    @POST("car/unbindProduct")
    Call<BaseResponse<String>> unBindDevice(@Field("productId") long productId);

    /**
     * The argument named carId is sent as the carId field.
     */
    @FormUrlEncoded
    @POST("car/unbindCar")
    Call<BaseResponse<String>> unBindCar(@Field("carId") long carId);

    /**
     * Paged by page and psize. startTime and endTime are Strings, so the date format is whatever
     * text the caller builds.
     */
    @GET("deviceHandle/getTrail")
    Call<BaseResponse<List<Track>>> getTrack(@Query("type") int type,
                                             @Query("startTime") String startTime,
                                             @Query("endTime") String endTime,
                                             @Query("page") int page,
                                             @Query("psize") int psize,
                                             @Query("productId") long productId);

    /**
     * Takes the same six query parameters as getTrack but returns the points split into a list of
     * lists.
     */
    @GET("deviceHandle/getSubsectionTrail")
    Call<BaseResponse<List<List<Track>>>> getSubsectionTrack(@Query("type") int type,
                                                             @Query("startTime") String startTime,
                                                             @Query("endTime") String endTime,
                                                             @Query("page") int page,
                                                             @Query("psize") int psize,
                                                             @Query("productId") long productId);

    /**
     * isGps is a boolean query parameter, sent as the text true or false.
     */
    @GET("deviceHandle/getActualMessage")
    Call<BaseResponse<ActualMessage>> selectActualMessage(@Query("productId") long productId,
                                                          @Query("isGps") boolean isGps);

    @GET("deviceHandle/getBdqf3_1Data")
    Call<BaseResponse<Purifier>> getPurifierData(@Query("productId") long productId);

    /**
     * Java picks this overload when no parameter value is given, so the request then holds only
     * productId and code.
     */
    @FormUrlEncoded
    @POST("deviceHandle/sendTcpcmds")
    Call<BaseResponse<CommandResult>> sendBodaoCommand(@Field("productId") long productId,
                                                       @Field("code") String code);

    /**
     * Adds the parameter field, which carries the argument named parameter.
     */
    @FormUrlEncoded
    @POST("deviceHandle/sendTcpcmds")
    Call<BaseResponse<CommandResult>> sendBodaoCommand(@Field("productId") long productId,
                                                       @Field("code") String code,
                                                       @Field("parameter") String parameter);

    /**
     * Declared with the same path, query names and result type as the lat/lng getGasInfo in
     * CzbApi, so either interface can fetch this list.
     */
    @GET("vehicleOwner/selectGasInfoList")
    Call<BaseResponse<List<GasInfo.Result>>> getGasInfo(@Query("lat") double latitude,
                                                        @Query("lng") double longitude);

    /**
     * An absolute URL that overrides the base URL. It has no form body, so alarmId goes in the
     * query string, and clientapitoken is a request header that Retrofit leaves out when null.
     */
    @POST("https://shop-host.example/api/alarmMission/deletePicPath")
    Call<BaseResponse<String>> deletePicPath(@Header("clientapitoken") String clientapitoken,
                                             @Query("alarmId") long alarmId);

    @GET("set/selectAlarmShunt")
    Call<BaseResponse<List<AlarmSetting>>> selectAlarmShunt(@Query("carId") long carId,
                                                            @Query("productId") long productId);

    /**
     * The boolean open argument is posted under the field name value, as the text true or false;
     * type is a String and alarmType is an int.
     */
    @FormUrlEncoded
    @POST("set/setAlarmShunt")
    Call<BaseResponse<String>> setAlarmShunt(@Field("carId") long carId,
                                             @Field("type") String type,
                                             @Field("alarmType") int alarmType,
                                             @Field("value") boolean open);

    @FormUrlEncoded
    @POST("set/setSosAlarm")
    Call<BaseResponse<String>> setSosAlarm(@Field("productId") long productId);

    /**
     * Paged by pageNo and pageSize, unlike getTrack, which uses page and psize.
     */
    @GET("deviceHandle/getAlarmList")
    Call<BaseResponse<List<Alarm>>> getAlarmList(@Query("startTime") String startTime,
                                                 @Query("endTime") String endTime,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("productId") long productId);

    /**
     * Uses an absolute URL and the same clientapitoken header as deletePicPath, but looks files up
     * by simNo rather than alarmId.
     */
    @GET("https://shop-host.example/api/alarmMission/getPicPathBySimNo")
    Call<BaseResponse<List<OssFile>>> getPicPath(@Header("clientapitoken") String clientapitoken,
                                                 @Query("simNo") String simNo);

    /**
     * carId plus paging are all primitives, so each request sends all three.
     */
    @GET("customer/selectCustomerFeedbackList")
    Call<BaseResponse<List<Feedback>>> getFeedbackList(@Query("carId") long carId,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * The feedback type is an int code, and content is posted as free text.
     */
    @FormUrlEncoded
    @POST("customer/insertCustomerFeedback")
    Call<BaseResponse<String>> insertFeedback(@Field("carId") long carId,
                                              @Field("type") int type,
                                              @Field("content") String content);

    @GET("fourS/selectFourS")
    Call<BaseResponse<CarShop>> getCarShop();

    @GET("fourS/select4SShopList")
    Call<BaseResponse<List<CarShop>>> selectFourSShopList(@Query("equipNum") String equipNum);

    /**
     * The query count=100 is fixed in the URL itself, so every request asks with that count and no
     * caller argument can change it.
     */
    @GET("https://ad-host.example/advert/advert/searchCountByCustomer?count=100")
    Call<BaseResponse<List<CrmAd>>> getCrmAd();

    @GET("https://ad-host.example/advert/advert/searchLoadingAdvert")
    Call<BaseResponse<AdLogin>> getCrmAdLogin();

    /**
     * Takes no arguments and returns a list of Manager entries.
     */
    @GET("accountManager/selectAccountManagerList")
    Call<BaseResponse<List<Manager>>> getManagerList();

    @GET("maintain/getMaintainReminder")
    Call<BaseResponse<MaintainSign>> getMaintainSign(@Query("carId") long carId);

    /**
     * Uses the same carId query as getMaintainSign but returns a list of MaintainProject entries.
     */
    @GET("maintain/getMaintainPrice")
    Call<BaseResponse<List<MaintainProject>>> getMaintainProject(@Query("carId") long carId);

    @GET("car/getCarInspectAnnuall")
    Call<BaseResponse<Exam>> getCarInspectAnnual(@Query("carId") long carId);

    /**
     * Takes only paging arguments, unlike the carId-based maintenance calls above it.
     */
    @GET("CarMaintenanceRecord/selectDefaultCarMaintenanceRecords")
    Call<BaseResponse<List<FixRecord>>> getFixRecord(@Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    @GET("carTip/getTipInfo")
    Call<BaseResponse<CarTip>> getCarTip();

    /**
     * Sends the token as a query parameter rather than a clientapitoken header, unlike the other
     * absolute calls to this host.
     */
    @GET("https://shop-host.example//api/user/get4stoken")
    Call<BaseResponse<String>> get4sToken(@Query("token") String token,
                                          @Query("from") String from);

    /**
     * selectYear is sent as an int, and the payload comes back as plain Strings.
     */
    @GET("deviceHandle/selectHaveAlarmRecordsMonths")
    Call<BaseResponse<List<String>>> getAlarmRecordMonths(@Query("productId") long productId,
                                                          @Query("selectYear") int selectYear);

    @GET("customer/checkBindthird")
    Call<BaseResponse<String>> checkBindthird(@Query("type") int type, @Query("appId") String appId);

    /**
     * This call, thirdAccessTokenLoginLogin and thirdCodeLoginLogin share the type and appId
     * fields and all return WxAccessInfo; the first two send an accessToken, while the third sends
     * a code.
     */
    @FormUrlEncoded
    @POST("customer/bindthirdByToken")
    Call<BaseResponse<WxAccessInfo>> bindThridByToken(@Field("accessToken") String accessToken,
                                                          @Field("type") int type, @Field("appId") String appId);

    @FormUrlEncoded
    @POST("customer/thirdAccessTokenLogin")
    Call<BaseResponse<WxAccessInfo>> thirdAccessTokenLoginLogin(@Field("accessToken") String accessToken,
                                                     @Field("type") int type, @Field("appId") String appId);

    @FormUrlEncoded
    @POST("customer/thirdCodeLogin")
    Call<BaseResponse<WxAccessInfo>> thirdCodeLoginLogin(@Field("code") String code,
                                                          @Field("type") int type, @Field("appId") String appId);

    /**
     * Adds phone and smsCode to the accessToken, type and appId fields of bindThridByToken.
     */
    @FormUrlEncoded
    @POST("customer/bindthird")
    Call<BaseResponse<WxAccessInfo>> bindThrid(@Field("accessToken") String accessToken, @Field("type") int type,
                                               @Field("phone") String phone,
                                               @Field("smsCode") String smsCode, @Field("appId") String appId);
    /**
     * Uses the same fields as bindThrid plus pwd, but its payload is a String rather than
     * WxAccessInfo.
     */
    @FormUrlEncoded
    @POST("customer/thirdRegister")
    Call<BaseResponse<String>> thridRegister(@Field("accessToken") String accessToken, @Field("type") int type,
                                               @Field("phone") String phone,
                                               @Field("smsCode") String smsCode, @Field("pwd") String pwd, @Field("appId") String appId);

    /**
     * Identified only by type and appId; no token or code is sent.
     */
    @FormUrlEncoded
    @POST("customer/unBindthird")
    Call<BaseResponse<String>> unBindthird(@Field("type") int type, @Field("appId") String appId);

    @GET("accountManager/selectDistributeUserBindPhone")
    Call<BaseResponse<BindPhone>> getBindPhone(@Query("id") long id);

    /**
     * carId and searchType are boxed, so either may be null and is then omitted from the query;
     * pageNo and pageSize are primitives and always sent.
     */
    @GET("insurance/selectInsuranceList")
    Call<BaseResponse<List<InsurancePolicy>>> selectInsuanceList(@Query("carId") Long carId,
                                                                 @Query("searchType") Integer searchType,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize
                                                                 );

    @GET("fourS/touchDownLoadWithFsShopId")
    Call<BaseResponse<String>> getDownloadUrl();

    @GET("mall/selectServiceCount")
    Call<BaseResponse<Integer>> selectServiceCount();

    /**
     * isUbi is a boxed Integer and is dropped from the query when null, while id is always sent.
     */
    @GET("insurance/sendEmailInsurance")
    Call<BaseResponse<String>> sendInsurance(@Query("id") int id, @Query("isUbi") Integer isUbi);

    @GET("insurance/downloadInsurance")
    @Streaming
    Call<ResponseBody> downloadInsurance(@Query("id") int id, @Query("selectType") Integer selectType);

    @GET("vehicleOwner/getCityGasStationList")
    Call<BaseResponse<List<JuHeGasStation>>> getGasStationByCity(@Query("cityName") String city,
                                                                 @Query("lat") double latitude,
                                                                 @Query("lng") double longitude);

    /**
     * Wraps a Page of Coupon inside BaseResponse, unlike the trip lists, which return PageResponse
     * directly.
     */
    @GET("coupon/selectCouponList")
    Call<BaseResponse<Page<Coupon>>> getCoupon(@Query("couponStatus") int couponStatus,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    @GET("coupon/getCouponCount")
    Call<BaseResponse<List<CouponNumber>>> getCouponNumber();

    String AD_BASE_URL = "https://ad-host.example/advert/";
    /**
     * After concatenation the annotation holds an absolute URL, so this call overrides the base
     * URL, just as the ad calls above do.
     */
    @FormUrlEncoded
    @POST(AD_BASE_URL + "advertOrder/clinkAdvert")
    Call<BaseResponse<String>> clickAdvert(@Field("advertId") long advertId);

    @GET("fourS/touchNotice")
    Call<BaseResponse<String>> touchNotice(@Query("type") int type, @Query("carId") long carId);

    /**
     * Hits the same touchNotice path as touchNotice, adding an adId query parameter to type and
     * carId.
     */
    @GET("fourS/touchNotice")
    Call<BaseResponse<String>> touchAd(@Query("type") int type, @Query("carId") long carId, @Query("adId") long adId);

    /**
     * cardTypeId, name and pageNo are boxed and dropped when null, while pageSize is a primitive
     * and always sent.
     */
    @GET("trip/selectTripSpotDtoList")
    Call<PageResponse<TripSpot>> getTripSpot(@Query("cardTypeId") Integer cardTypeId, @Query("name") String name, @Query("pageNo") Integer pageNo, @Query("pageSize") int pageSize);

    @GET("trip/selectTopTripSpotVo")
    Call<BaseResponse<TripSpotDetail>> getTripSpotDetail(@Query("id") long id);

    @GET("trip/selectTopTripSpotDtoList")
    Call<BaseResponse<List<TripSpot>>> getHotTripSpot();

    /**
     * One of two getTripCard overloads: this one pages through cards, and the other takes a single
     * long spotId.
     */
    @GET("trip/selectTripCardDtoList")
    Call<BaseResponse<List<TripCard>>> getTripCard(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A null status is omitted from the query, while paging is always sent.
     */
    @GET("trip/selectTripCardOrderList")
    Call<BaseResponse<List<TripCardOrder>>> getTripCardOrder(@Query("status") Integer status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Returns PageResponse rather than BaseResponse; status is omitted when null.
     */
    @GET("trip/selectTripTicketDtoList")
    Call<PageResponse<TripTicket>> getTripTicket(@Query("status") Integer status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * cardIds is one String field, so several card ids reach the server as a single value built by
     * the caller; appointTime is a String too.
     */
    @FormUrlEncoded
    @POST("trip/appointTripTicket")
    Call<BaseResponse<String>> appointTrip(@Field("spotId") long spotId,
                                 @Field("appointTime") String appointTime,
                                 @Field("cardIds") String cardIds,
                                 @Field("remark") String remark
    );

    /**
     * The ids argument is posted under the field name ticketIds.
     */
    @FormUrlEncoded
    @POST("trip/cancelAppointTicket")
    Call<BaseResponse<String>> cancelTicket(@Field("ticketIds") String ids);

    @FormUrlEncoded
    @POST("trip/channelTripCardOrder")
    Call<BaseResponse<String>> cancelTripCardOrder(@Field("id") long id);

    @GET("trip/selectTripCardTypeList")
    Call<BaseResponse<List<TripCardType>>> getTripCardType();

    /**
     * The single typeId argument is posted as typeIds. payType and deviceType are int codes, and
     * the payload is a plain Object that is not bound to any model here.
     */
    @FormUrlEncoded
    @POST("trip/placeOrder")
    Call<BaseResponse<Object>> buyTripCard(@Field("typeIds") long typeId,
                                 @Field("payType") int payType,
                                 @Field("deviceType") int deviceType,
                                 @Field("deviceInfo") String deviceInfo,
                                 @Field("appId") String appId,
                                 @Field("packageName") String packageName
    );

    /**
     * Takes the same payment fields as buyTripCard but for an existing order id; its different
     * parameter order does not change the form field names.
     */
    @FormUrlEncoded
    @POST("trip/payTripCard")
    Call<BaseResponse<Object>> payTripCardOrder(@Field("id") long id,
                                                  @Field("payType") int payType,
                                                  @Field("deviceType") int deviceType,
                                                  @Field("appId") String appId,
                                                  @Field("packageName") String packageName,
                                                  @Field("deviceInfo") String deviceInfo
    );

    /**
     * The idCard argument is posted as idcard, in lower case, and the payload is a TripCard.
     */
    @FormUrlEncoded
    @POST("trip/activeTripCard")
    Call<BaseResponse<TripCard>> activeTripCard(@Field("id") long id,
                                @Field("cardNo") String cardNo,
                                @Field("name") String name,
                                @Field("idcard") String idCard
    );

    /**
     * The getTripCard overload chosen by a single long argument; it filters by spotId and takes no
     * paging.
     */
    @GET("trip/selectSpotCanUseCard")
    Call<BaseResponse<List<TripCard>>> getTripCard(@Query("spotId") long spotId);
}
