/*
 * Exposes the trip card, spot, ticket and order requests of FingertipApi as MediatorLiveData
 * fields, one field per request kind. Each public method passes its field through creatLiveData
 * and stores the result back in that field. It then enqueues the Retrofit call with a CallBack
 * built from this view model and that field. It returns the field at once, before any response
 * arrives. Because the result is kept in the field, the request methods, the CallBack and
 * getActiveTripCard all work on one stored object. Action methods reset their field with
 * setValue(null) first, and LiveData allows setValue only on the main thread, so callers must be
 * on that thread.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.PageResponse;
import com.quararia.fingertip.model.trip.TripCard;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.model.trip.TripCardType;
import com.quararia.fingertip.model.trip.TripSpot;
import com.quararia.fingertip.model.trip.TripSpotDetail;
import com.quararia.fingertip.model.trip.TripTicket;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class TripViewModel extends BaseViewModel {
    private FingertipApi fingertipApi;
    private Retrofit mRetrofit;
    private MediatorLiveData<BaseResponse<List<TripCard>>> tripCards;
    private MediatorLiveData<BaseResponse<List<TripCard>>> tripSpotCards;
    private MediatorLiveData<BaseResponse<List<TripSpot>>> hotTripSpot;
    private MediatorLiveData<BaseResponse<List<TripCardType>>> tripCardType;
    private MediatorLiveData<BaseResponse<Object>> buyTripCard;
    public MediatorLiveData<BaseResponse<List<TripCardOrder>>> tripCardOrder;
    private MediatorLiveData<BaseResponse<Object>> payTripCardOrder;
    private MediatorLiveData<BaseResponse<TripCard>> activeTripCard;
    private MediatorLiveData<BaseResponse<String>> cancelTripCardOrder;
    private MediatorLiveData<PageResponse<TripSpot>> tripSpot;
    private MediatorLiveData<BaseResponse<TripSpotDetail>> tripSpotDetail;
    private MediatorLiveData<PageResponse<TripTicket>> tripTicket;
    private MediatorLiveData<BaseResponse<String>> cancelTicket;
    private MediatorLiveData<BaseResponse<String>> appointTripResult;

    /**
     * Builds the FingertipApi proxy once from the injected Retrofit, and every request below goes
     * through this one instance.
     */
    public TripViewModel(Retrofit retrofit) {
        mRetrofit = retrofit;
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    /**
     * With isRefresh false no request is made and the caller gets the field with its last value.
     * With true it fetches page 1 with size 1000, so all cards are expected in one page and none
     * past the first 1000 are requested.
     */
    public MediatorLiveData<BaseResponse<List<TripCard>>> getTripCards(boolean isRefresh) {
        tripCards = creatLiveData(tripCards);
        if (isRefresh) {
            fingertipApi.getTripCard(1, 1000).enqueue(new CallBack<>(this, tripCards));
        }
        return tripCards;
    }

    public MediatorLiveData<BaseResponse<List<TripCard>>> getTripCardsBySpot(long tripSpotId) {
        tripSpotCards = creatLiveData(tripSpotCards);
        fingertipApi.getTripCard(tripSpotId).enqueue(new CallBack<>(this, tripSpotCards));
        return tripSpotCards;
    }

    public MediatorLiveData<BaseResponse<List<TripSpot>>> getHotTripSpot() {
        hotTripSpot = creatLiveData(hotTripSpot);
        fingertipApi.getHotTripSpot().enqueue(new CallBack<>(this, hotTripSpot));
        return hotTripSpot;
    }

    /**
     * All four arguments are boxed, so any of them may be null; they are passed to the API
     * unchanged.
     */
    public MediatorLiveData<PageResponse<TripSpot>> getTripSpot(Integer cardTypeId, String name, Integer pageNo, Integer pageSize) {
        tripSpot = creatLiveData(tripSpot);
        fingertipApi.getTripSpot(cardTypeId, name, pageNo, pageSize).enqueue(new CallBack<>(this, tripSpot));
        return tripSpot;
    }

    /**
     * A spotId of 0 skips the request, and the caller gets the field with whatever value it
     * already holds.
     */
    public MediatorLiveData<BaseResponse<TripSpotDetail>> getTripSpotDetail(long spotId) {
        tripSpotDetail = creatLiveData(tripSpotDetail);
        if (spotId != 0)
            fingertipApi.getTripSpotDetail(spotId).enqueue(new CallBack<>(this, tripSpotDetail));
        return tripSpotDetail;
    }

    /**
     * Follows the same refresh rule as getTripCards: false only returns the field, with no
     * request.
     */
    public MediatorLiveData<BaseResponse<List<TripCardType>>> getTripCardType(boolean isRefresh) {
        tripCardType = creatLiveData(tripCardType);
        if (isRefresh) {
            fingertipApi.getTripCardType().enqueue(new CallBack<>(this, tripCardType));
        }
        return tripCardType;
    }

    /**
     * Clearing to null first means a late observer does not receive the response of an earlier
     * purchase. A type of 1 picks the first key and every other value picks the second. The fixed
     * 2, the name string and the package name are sent as they are.
     */
    public MediatorLiveData<BaseResponse<Object>> buyTripCard(long cardId, int type) {
        buyTripCard = creatLiveData(buyTripCard);
        buyTripCard.setValue(null);
        String wxKey = "YOUR_WECHAT_APP_ID";
        String aliKey = "YOUR_ALIPAY_APP_ID";
        String key = type == 1 ? wxKey : aliKey;
        fingertipApi.buyTripCard(cardId, type, 2, "指尖北斗", key, "com.quararia.fingertip").enqueue(new CallBack<>(this, buyTripCard));
        return buyTripCard;
    }

    public MediatorLiveData<BaseResponse<String>> appointTrip(long spotId, String appointTime, String cardIds, String remark) {
        appointTripResult = creatLiveData(appointTripResult);
        appointTripResult.setValue(null);
        fingertipApi.appointTrip(spotId, appointTime, cardIds, remark).enqueue(new CallBack<>(this, appointTripResult));
        return appointTripResult;
    }

    public MediatorLiveData<PageResponse<TripTicket>> getTripTicket(Integer status, int page, int size) {
        tripTicket = creatLiveData(tripTicket);
        fingertipApi.getTripTicket(status, page, size).enqueue(new CallBack<>(this, tripTicket));
        return tripTicket;
    }

    /**
     * Fetches page 1 with size 2000, so orders beyond the first 2000 are not requested. A null
     * status is passed to the API unchanged.
     */
    public MediatorLiveData<BaseResponse<List<TripCardOrder>>> getTripCardOrder(Integer status) {
        tripCardOrder = creatLiveData(tripCardOrder);
        fingertipApi.getTripCardOrder(status, 1, 2000).enqueue(new CallBack<>(this, tripCardOrder));
        return tripCardOrder;
    }

    public MediatorLiveData<BaseResponse<TripCard>> activeTripCard(long orderId, String cardNo, String name, String idCard) {
        activeTripCard = creatLiveData(activeTripCard);
        activeTripCard.setValue(null);
        fingertipApi.activeTripCard(orderId, cardNo, name, idCard).enqueue(new CallBack<>(this, activeTripCard));
        return activeTripCard;
    }

    /**
     * Makes no request. It returns the same field that activeTripCard(...) fills, so a screen can
     * observe an activation started through this view model.
     */
    public MediatorLiveData<BaseResponse<TripCard>> getActiveTripCard() {
        activeTripCard = creatLiveData(activeTripCard);
        return activeTripCard;
    }

    /**
     * Picks the key the same way as buyTripCard, but the API arguments come in a different order:
     * key, package name, then the name string.
     */
    public MediatorLiveData<BaseResponse<Object>> payTripCardOrder(long orderId, int type) {
        payTripCardOrder = creatLiveData(payTripCardOrder);
        String wxKey = "YOUR_WECHAT_APP_ID";
        String aliKey = "YOUR_ALIPAY_APP_ID";
        String key = type == 1 ? wxKey : aliKey;
        payTripCardOrder.setValue(null);
        fingertipApi.payTripCardOrder(orderId, type, 2, key, "com.quararia.fingertip", "指尖北斗").enqueue(new CallBack<>(this, payTripCardOrder));
        return payTripCardOrder;
    }

    public MediatorLiveData<BaseResponse<String>> cancelTicket(String orderNo) {
        cancelTicket = creatLiveData(cancelTicket);
        cancelTicket.setValue(null);
        fingertipApi.cancelTicket(orderNo).enqueue(new CallBack<>(this, cancelTicket));
        return cancelTicket;
    }

    public MediatorLiveData<BaseResponse<String>> cancelTripCardOrder(long orderId) {
        cancelTripCardOrder = creatLiveData(cancelTripCardOrder);
        cancelTripCardOrder.setValue(null);
        fingertipApi.cancelTripCardOrder(orderId).enqueue(new CallBack<>(this, cancelTripCardOrder));
        return cancelTripCardOrder;
    }
}
