package com.quararia.fingertip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

/** The app as a phone starts it: splash, then login or home. */
public class StartTest extends AppTestBase {

    /** The splash runs its three seconds and hands over to the next screen. */
    private Intent afterSplash() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launch.isFinishing());
        return shadowOf(launch).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String homeTexts(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        IndexFragment index = (IndexFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return texts(index.getView());
    }

    @Test
    public void noSavedTokenGoesToLoginAndLoggingInOpensTheFilledHomeScreen() {
        LoginActivity login = open(LoginActivity.class, afterSplash());
        EditText phone = login.findViewById(R.id.et_phone), pwd = login.findViewById(R.id.et_password);
        phone.setText(PHONE);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        pwd.setText("wrong1");
        login.findViewById(R.id.bt_login).performClick();
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        pwd.setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        await(login::isFinishing);
        assertEquals(PHONE, SPUtils.getUserAccount(app));
        assertEquals(SPUtils.getToken(app), MyApplication.getToken());
        MainActivity main = open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        await(() -> homeTexts(main).contains("京A12345") && homeTexts(main).contains("雨天请保持车距")
                && homeTexts(main).contains("15000km"));
    }

    @Test
    public void savedTokenGoesStraightToHome() {
        String token = login();
        MyApplication.setToken(null);
        MainActivity main = open(MainActivity.class, afterSplash());
        assertEquals(token, MyApplication.getToken());
        assertEquals(PHONE, MyApplication.getUsername());
        await(() -> homeTexts(main).contains("京A12345"));
    }

    @Test
    public void storedLoginAdCountsDownOpensItsLinkAndSkipsToHome() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            login();
            SPUtils.put(app, "adLogin", server.url() + "/ad/splash5.jpg");
            SPUtils.put(app, "adLoginId", 5);
            SPUtils.put(app, "adLoginLink", "https://ad.example/splash5");
            AdvertActivity advert = open(AdvertActivity.class, afterSplash());
            TextView skip = advert.findViewById(R.id.btn_num);
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("跳过4", skip.getText().toString());

            advert.findViewById(R.id.iv).performClick();
            WebViewActivity web = open(WebViewActivity.class, shadowOf(advert).getNextStartedActivity());
            assertEquals("https://ad.example/splash5", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

            skip.performClick();
            assertTrue(advert.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
