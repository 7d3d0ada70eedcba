/*
 * Wraps FingertipApi for station lookups and CzbApi for the czb token, prices, orders and
 * invoices. czb calls other than login send the token, the app key, a millisecond timestamp and
 * sign of that same timestamp. Login sends the app key and timestamp without a sign. getGasInfo in
 * both forms and getCzbAllInvoice make a new holder for each request; the other methods reuse a
 * field holder. czbToken is updated only by a login reply with code 200.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.CzbApi;
import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.JuHeGasStation;
import com.quararia.fingertip.model.czb.CzbHasInvoice;
import com.quararia.fingertip.model.czb.CzbInvoice;
import com.quararia.fingertip.model.czb.CzbOrder;
import com.quararia.fingertip.model.czb.CzbToken;
import com.quararia.fingertip.model.czb.GasInfo;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Gas stations, prices, orders and invoices. The czb calls carry app_key, timestamp and sign; the
 * token from the last successful getCzbToken(phone) is kept for getCzbToken().
 */
public class RefuelViewModel extends BaseViewModel {
    // Placeholders for the czb platform credentials.
    private static final String CZB_APP_KEY = "YOUR_CZB_APP_KEY";
    /**
     * Sent as an int at login and as a String in the price query.
     */
    private static final int CZB_PLATFORM_TYPE = 0;
    private static final String CZB_ORDER_SOURCE = "YOUR_CZB_ORDER_SOURCE";

    FingertipApi fingertipApi;
    CzbApi czbApi;

    /**
     * Null until a login reply with code 200 and a result arrives.
     */
    private String czbToken;

    public RefuelViewModel(Retrofit retrofit) {
        fingertipApi = retrofit.create(FingertipApi.class);
        czbApi = retrofit.create(CzbApi.class);
    }

    /** MD5 hex of app_key and timestamp. */
    private static String sign(long timestamp) {
        try {
            // Hashes the key followed by the timestamp in decimal, as UTF-8; a timestamp of 1000
            // appends the text "1000".
            byte[] digest = MessageDigest.getInstance("MD5").digest((CZB_APP_KEY + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, so 0x0a gives "0a" and -1 gives "ff"; 16
            // digest bytes give 32 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one; Java platforms are required to
            // provide MD5.
            throw new IllegalStateException(e);
        }
    }

    public MediatorLiveData<BaseResponse<List<GasInfo.Result>>> getGasInfo(double lat, double lng) {
        // A new holder per request: the home and the station list ask at the same time, and neither
        // may take the other's answer.
        MediatorLiveData<BaseResponse<List<GasInfo.Result>>> gasStations = new MediatorLiveData<>();
        // The reply arrives only in this new holder.
        fingertipApi.getGasInfo(lat, lng).enqueue(new CallBack<>(this, gasStations));
        return gasStations;
    }

    private MediatorLiveData<BaseResponse<List<JuHeGasStation>>> juheGasStation;
    public MediatorLiveData<BaseResponse<List<JuHeGasStation>>> getJuheGasStation(String city, double lat, double lng) {
        juheGasStation = creatLiveData(juheGasStation);
        // Reused holder, not cleared, so an observer first gets the previous city's stations.
        fingertipApi.getGasStationByCity(city, lat, lng).enqueue(new CallBack<>(this, juheGasStation));
        return juheGasStation;
    }

    private MediatorLiveData<CzbToken> czbTokenResult;
    /** Logs the phone in at czb; a reply with code 200 also sets the token getCzbToken() returns. */
    public MediatorLiveData<CzbToken> getCzbToken(String phone) {
        czbTokenResult = creatLiveData(czbTokenResult);
        // Login sends a fresh timestamp but no sign.
        czbApi.getCzbToken(CZB_APP_KEY, System.currentTimeMillis(), CZB_PLATFORM_TYPE, phone)
                .enqueue(new CallBack<CzbToken>(this, czbTokenResult) {
                    @Override
                    protected void onSuccess(Response<CzbToken> response) {
                        CzbToken body = response.body();
                        // A null body, a code other than 200 or a null result leaves the previous
                        // token in place.
                        if (body != null && body.getCode() == 200 && body.getResult() != null) {
                            czbToken = body.getResult().getToken();
                        }
                        super.onSuccess(response);
                    }
                });
        return czbTokenResult;
    }

    public String getCzbToken() {
        return czbToken;
    }

    /** Prices of the comma-separated stations for this phone. */
    public MediatorLiveData<GasInfo> getGasInfo(String token, String gasIds, String phone) {
        MediatorLiveData<GasInfo> gasInfo = new MediatorLiveData<>();
        // Read once, so the timestamp sent and the one signed are the same value.
        long timestamp = System.currentTimeMillis();
        czbApi.getGasInfo(token, CZB_APP_KEY, timestamp, sign(timestamp), gasIds, String.valueOf(CZB_PLATFORM_TYPE), phone)
                .enqueue(new CallBack<>(this, gasInfo));
        return gasInfo;
    }

    private MediatorLiveData<CzbOrder> czbOrder;
    public MediatorLiveData<CzbOrder> getCzbOrder(String token, String phone, int pageNo, int pageSize) {
        czbOrder = creatLiveData(czbOrder);
        // Reused holder without clearing: a new observer first gets the previous page of orders.
        long timestamp = System.currentTimeMillis();
        czbApi.getCzbOrder(token, CZB_APP_KEY, timestamp, sign(timestamp), CZB_ORDER_SOURCE, phone, pageNo, pageSize)
                .enqueue(new CallBack<>(this, czbOrder));
        return czbOrder;
    }

    /** Orders that can still be invoiced; a new holder per request, so no earlier page is replayed. */
    public MediatorLiveData<CzbInvoice> getCzbAllInvoice(String token, int pageNo, int pageSize) {
        MediatorLiveData<CzbInvoice> czbAllInvoice = new MediatorLiveData<>();
        long timestamp = System.currentTimeMillis();
        czbApi.getCzbAllInvoice(token, CZB_APP_KEY, timestamp, sign(timestamp), CZB_ORDER_SOURCE, pageNo, pageSize)
                .enqueue(new CallBack<>(this, czbAllInvoice));
        return czbAllInvoice;
    }

    private MediatorLiveData<CzbHasInvoice> czbHasInvoice;
    /** Invoices already issued. */
    public MediatorLiveData<CzbHasInvoice> getCzbHasInvoice(String token, int pageNo, int pageSize) {
        // Reused holder without clearing, so an earlier page can be replayed to a new observer.
        czbHasInvoice = creatLiveData(czbHasInvoice);
        long timestamp = System.currentTimeMillis();
        czbApi.getCzbHasInvoice(token, CZB_APP_KEY, timestamp, sign(timestamp), CZB_ORDER_SOURCE, pageNo, pageSize)
                .enqueue(new CallBack<>(this, czbHasInvoice));
        return czbHasInvoice;
    }

    private MediatorLiveData<BaseResponse> postInvoice;
    public MediatorLiveData<BaseResponse> postInvoice(String token, int title, String buyerTaxNo, String buyerName,
                                                      String buyerAddressPhone, String buyerBankAccount, String buyerEmail,
                                                      String orders, int invoiceContent) {
        postInvoice = creatLiveData(postInvoice);
        // Cleared so a new observer does not take the previous invoice request's reply.
        postInvoice.setValue(null);
        long timestamp = System.currentTimeMillis();
        czbApi.postInvoice(token, CZB_APP_KEY, timestamp, sign(timestamp), title, buyerTaxNo, buyerName, buyerAddressPhone,
                buyerBankAccount, buyerEmail, orders, invoiceContent, CZB_ORDER_SOURCE).enqueue(new CallBack<>(this, postInvoice));
        return postInvoice;
    }

    private MediatorLiveData<BaseResponse> repeatSendEmail;
    public MediatorLiveData<BaseResponse> repeatSendEmail(String token, String serialNo, String email) {
        repeatSendEmail = creatLiveData(repeatSendEmail);
        // Cleared so a new observer does not take the previous resend's reply.
        repeatSendEmail.setValue(null);
        long timestamp = System.currentTimeMillis();
        czbApi.repeatSendEmail(token, CZB_APP_KEY, timestamp, sign(timestamp), serialNo, email, CZB_ORDER_SOURCE)
                .enqueue(new CallBack<>(this, repeatSendEmail));
        return repeatSendEmail;
    }
}
