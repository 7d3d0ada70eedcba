package com.quararia.fingertip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.quararia.fingertip.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** Starts the stand-in server for each test and points the app at it, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server = StubServer.start();
        SPUtils.put(app, "serverAddress", server.url());
        app.getSharedPreferences("baidu_location", 0).edit()
                .putString("latitude", "39.915").putString("longitude", "116.404")
                .putString("city", "北京市").putString("address", "北京市东城区东长安街").apply();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncer enable clicks again
        server.stop();
        MyApplication.setToken(null);
        MyApplication.setUsername(null);
    }

    /** Logs the seed user in on the server and keeps the token where the app keeps a saved login. */
    protected String login() {
        try {
            Request request = new Request.Builder().url(server.url() + "/swzapp/customer/login")
                    .post(new FormBody.Builder().add("name", PHONE).add("pwd", PASSWORD).build()).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            String token = JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
            SPUtils.putToken(app, token);
            SPUtils.putUserAccount(app, PHONE);
            MyApplication.setToken(token);
            MyApplication.setUsername(PHONE);
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The texts of the visible TextViews under root, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
