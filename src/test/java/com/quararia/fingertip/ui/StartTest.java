/*
 * Follows the app from LaunchActivity through its first screens. With no saved token it goes to
 * login, where a missing or wrong password keeps the screen and the right one opens a filled home
 * screen once. With a saved token it goes straight home. A rotated splash starts one screen and a
 * dismissed one starts none, and an ad saved by a home load shows on the next start with its
 * countdown, link and skip. Each step builds the next activity from the Intent the previous one
 * started.
 */
package com.quararia.fingertip.ui;

import static com.quararia.fingertip.ui.Screens.open;
import static com.quararia.fingertip.ui.Screens.tap;
import static com.quararia.fingertip.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The app as a phone starts it: splash, then login or home. */
public class StartTest extends AppTestBase {

    /** The splash runs its three seconds and hands over to the next screen. */
    private Intent afterSplash() {
        // Three seconds of looper time covers the splash delay; by then the splash must be
        // finishing and must have started the screen returned.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launch.isFinishing());
        return shadowOf(launch).getNextStartedActivity();
    }

    private static void homeShows(MainActivity main, String... texts) {
        await(() -> {
            // texts gathers the visible TextViews under the frame, one per line; await retries
            // until every expected string is present.
            String home = texts(main.findViewById(R.id.frame));
            for (String t : texts) if (!home.contains(t)) return false;
            return true;
        });
    }

    @Test
    public void noSavedTokenGoesToLoginAndLoggingInOpensTheFilledHomeScreen() {
        LoginActivity login = open(LoginActivity.class, afterSplash());
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.bt_login);
        // A phone number without a password is rejected before any server call, so this toast is
        // checked without waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong1");
        tap(login, R.id.bt_login);
        // A wrong password is judged by the server, so this toast is awaited.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.bt_login);
        await(login::isFinishing);
        assertEquals(PHONE, SPUtils.getUserAccount(app));
        assertEquals(SPUtils.getToken(app), MyApplication.getToken());
        homeShows(open(MainActivity.class, shadowOf(login).getNextStartedActivity()), "京A12345", "雨天请保持车距", "15000km");
        // getNextStartedActivity consumes each Intent, so a second null means the login started
        // MainActivity only once.
        assertNull("one home per login", shadowOf(login).getNextStartedActivity());
        // No log line may contain the password as a form field.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) assertFalse(line.msg, line.msg.contains("pwd=" + PASSWORD));
    }

    @Test
    public void aSplashRotatedOpensTheNextScreenOnceAndOneLeftOpensNone() {
        // recreate rebuilds the splash before its delay ends; the test expects one started Intent
        // and then none.
        ActivityController<LaunchActivity> rotated = Robolectric.buildActivity(LaunchActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(shadowOf(rotated.get()).getNextStartedActivity());
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());

        ActivityController<LaunchActivity> left = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Backing out and destroying the splash before the delay ends must leave no screen
        // started.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void savedTokenGoesStraightToHome() {
        // login() stores the token where a saved login lives; clearing the in-memory copy shows
        // that the start path restores it from storage.
        String token = login();
        MyApplication.setToken(null);
        MainActivity main = open(MainActivity.class, afterSplash());
        assertEquals(token, MyApplication.getToken());
        assertEquals(PHONE, MyApplication.getUsername());
        homeShows(main, "京A12345");
    }

    @Test
    public void loginAdTheHomeLoadedShowsOnTheNextStartCountsDownOpensItsLinkAndSkipsToHome() {
        login();
        homeShows(open(MainActivity.class, afterSplash()), "京A12345");
        // A home load stores the login ad under "adLogin"; waiting for it makes the next splash
        // hand over to AdvertActivity.
        await(() -> !"".equals(SPUtils.get(app, "adLogin", "")));
        // The TestScheduler replaces RxJava's computation scheduler, so the countdown moves only
        // when the test advances it. The finally block restores the real schedulers for later
        // tests.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            ActivityController<AdvertActivity> shown = Robolectric.buildActivity(AdvertActivity.class, afterSplash()).setup();
            AdvertActivity advert = shown.get();
            shown.pause().resume(); // back from Home: one countdown still
            await(() -> ((ImageView) advert.findViewById(R.id.iv)).getDrawable() != null);
            // server.seen records the paths requested, showing the ad image was fetched from the
            // server.
            assertTrue(server.seen.contains("/ad/splash5.jpg"));
            // After two clock seconds the button must read "跳过4", which also shows that the pause
            // and resume left a single countdown running.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("跳过4", ((TextView) advert.findViewById(R.id.btn_num)).getText().toString());

            advert.findViewById(R.id.iv).performClick();
            WebViewActivity web = open(WebViewActivity.class, shadowOf(advert).getNextStartedActivity());
            WebView page = web.findViewById(R.id.webview);
            assertEquals("https://ad.example/splash5", shadowOf(page).getLastLoadedUrl());
            // The chrome client's title callback must set the screen's title view.
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "开业大促");
            assertEquals("开业大促", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // With page history, back steps the WebView back once instead of closing; the back
            // icon then finishes the screen.
            shadowOf(page).setCanGoBack(true);
            web.onBackPressed();
            assertEquals(1, shadowOf(page).getGoBackInvocations());
            web.findViewById(R.id.iv_back).performClick();
            assertTrue(web.isFinishing());

            // Skip finishes the ad and starts MainActivity.
            advert.findViewById(R.id.btn_num).performClick();
            assertTrue(advert.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
