// Stand-in for the Baidu Location SDK's LocationClient: start() hands the listeners the fix named by the "baidu_location" setting, if any.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Posts one fix to the main looper when "latitude" and "longitude" are set; otherwise delivers nothing. */
    public void start() {
        SharedPreferences sp = context.getSharedPreferences("baidu_location", Context.MODE_PRIVATE);
        String lat = sp.getString("latitude", null);
        String lng = sp.getString("longitude", null);
        if (lat == null || lng == null) return;
        BDLocation location = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng));
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
        });
    }

    /** Drops a fix not yet delivered. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
