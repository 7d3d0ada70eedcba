/*
 * Initialises the app's libraries once per process in onCreate and keeps app-wide state: the
 * application instance, the signed-in token and user name in static fields, and one lazily made
 * live order holder. Other code reads these through static getters or through getInstance(), so
 * they are only usable after onCreate has run.
 */
package com.quararia.fingertip;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.mapapi.SDKInitializer;
import com.billy.android.loading.Gloading;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.model.trip.TripCardOrder;

import java.io.InputStream;

import io.rong.imkit.RongIM;
import okhttp3.OkHttpClient;

/**
 * Sets up the loading views, the map SDK, IM and Glide's requests (through the "serverAddress"
 * setting, as the app's other requests), and holds the signed-in session (token and user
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
        // Set before any library setup, so code called during that setup can already reach
        // getInstance().
        instance = this;
        Gloading.initDefault(new GlobalAdapter());
        SDKInitializer.initialize(this);
        RongIM.init(this);
        // Every GlideUrl-to-InputStream load now goes through this OkHttp client, so the
        // serverAddress interceptor sees image requests too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder().addInterceptor(AppModule.serverAddress(this)).build()));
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
        // Made on the first call and then reused, so every caller shares one holder and sees the
        // same order.
        if (tripCardOrderMediatorLiveData == null) {
            tripCardOrderMediatorLiveData = new MediatorLiveData<>();
        }
        return tripCardOrderMediatorLiveData;
    }
}
