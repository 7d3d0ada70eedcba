package com.quararia.fingertip;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.mapapi.SDKInitializer;
import com.billy.android.loading.Gloading;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.trip.TripCardOrder;

import io.rong.imkit.RongIM;

/**
 * Sets up the loading views, the map SDK and IM, and holds the signed-in session (token and user
 * name) and the trip-card order being paid.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static String token;
    private static String username;

    private MediatorLiveData<TripCardOrder> tripCardOrderMediatorLiveData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Gloading.initDefault(new GlobalAdapter());
        SDKInitializer.initialize(this);
        RongIM.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        MyApplication.token = token;
    }

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        MyApplication.username = username;
    }

    public MediatorLiveData<TripCardOrder> getTripCardOrderMediatorLiveData() {
        if (tripCardOrderMediatorLiveData == null) {
            tripCardOrderMediatorLiveData = new MediatorLiveData<>();
        }
        return tripCardOrderMediatorLiveData;
    }
}
