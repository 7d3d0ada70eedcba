// Stand-in for the Baidu Map SDK's GeoCoder: answers reverse lookups from the "baidu_location" setting, on the main looper.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers with the setting's address and city; with no address set, the result says RESULT_NOT_FOUND. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        SharedPreferences sp = context == null ? null : context.getSharedPreferences("baidu_location", Context.MODE_PRIVATE);
        String address = sp == null ? null : sp.getString("address", null);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(address,
                sp == null ? null : sp.getString("description", ""), sp == null ? null : sp.getString("city", null));
        if (address == null) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
