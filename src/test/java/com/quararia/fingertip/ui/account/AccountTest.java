/*
 * Tests registration, password recovery, password change and an ended saved session through the
 * real screens against the test server. Each test swaps RxJava's computation scheduler for a
 * TestScheduler, so the SMS resend countdown moves only when the test moves the clock. smsCode
 * shows this: it waits for "60s", types the code the server recorded, then advances sixty virtual
 * seconds and expects the resend label. login builds a fresh LoginActivity with both fields
 * filled. logsIn also taps login and checks that MainActivity was started.
 */
package com.quararia.fingertip.ui.account;

import static com.quararia.fingertip.ui.Screens.open;
import static com.quararia.fingertip.ui.Screens.tap;
import static com.quararia.fingertip.ui.Screens.text;
import static com.quararia.fingertip.ui.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.LaunchActivity;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Register, find and change the password, all against the server's accounts and SMS codes. */
public class AccountTest extends AppTestBase {
    /**
     * A virtual clock: actions scheduled on it run only when triggerActions or advanceTimeBy is
     * called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void countdownClock() {
        // Installed before any activity is built, so every interval created on the computation
        // scheduler during the test uses the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // reset removes every RxJava plugin handler, so later tests get real schedulers again.
        RxJavaPlugins.reset();
    }

    /** Asks for a code, sees the countdown run out, and types the code the server sent. */
    private void smsCode(Activity a, String phone) {
        tap(a, R.id.tv_sendcode);
        await(() -> {
            // triggerActions runs whatever is due at the current virtual time, which lets the
            // countdown show its first value once the send request has scheduled it.
            clock.triggerActions();
            return text(a, R.id.tv_sendcode).equals("60s");
        });
        type(a, R.id.et_code, server.smsCode(phone));
        // Advancing sixty virtual seconds runs the rest of the countdown, and idling the main
        // looper delivers what those ticks posted to the UI.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送", text(a, R.id.tv_sendcode));
    }

    private static LoginActivity login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, pwd);
        return login;
    }

    private static void logsIn(String phone, String pwd) {
        LoginActivity login = login(phone, pwd);
        tap(login, R.id.bt_login);
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        // The login screen here serves only as the way to the register link, so its fields stay
        // empty.
        LoginActivity login = login("", "");
        tap(login, R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        tap(register, R.id.bt_register);
        // With no phone entered, registering is refused before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.tv_sendcode);
        // PHONE already has an account on the server, so sending it a code is refused.
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // A number the server has no account for, so registering it can succeed.
        type(register, R.id.et_phone, "13900000009");
        smsCode(register, "13900000009");
        type(register, R.id.et_password, "pw1234");
        type(register, R.id.et_passwordAgain, "pw1234");
        tap(register, R.id.bt_register);
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new credentials shows that the server stored the account.
        logsIn("13900000009", "pw1234");
    }

    @Test
    public void findPasswordWithTheSmsCodeThenLogInWithIt() {
        LoginActivity login = login("", "");
        tap(login, R.id.tv_forget);
        FindPwdActivity find = open(FindPwdActivity.class, shadowOf(login).getNextStartedActivity());
        type(find, R.id.et_phone, PHONE);
        smsCode(find, PHONE);
        type(find, R.id.et_password, "newpw1");
        // A second password that differs must be caught by the screen before anything is sent.
        type(find, R.id.et_passwordAgain, "newpw2");
        tap(find, R.id.bt_register);
        assertEquals("两次密码输入不相同", ShadowToast.getTextOfLatestToast());
        type(find, R.id.et_passwordAgain, "newpw1");
        tap(find, R.id.bt_register);
        await(find::isFinishing);
        assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
        logsIn(PHONE, "newpw1");
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        login();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // A wrong old password keeps the screen open after the server's refusal.
        type(change, R.id.et_oldPwd, "000000");
        type(change, R.id.et_newPwd, "pw5678");
        type(change, R.id.et_newPwdAgain, "pw5678");
        tap(change, R.id.tv_confirm);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        type(change, R.id.et_oldPwd, PASSWORD);
        tap(change, R.id.tv_confirm);
        await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the new password is used to log in, which shows the change reached the server.
        logsIn(PHONE, "pw5678");
    }

    @Test
    public void aSavedSessionTheServerEndedReturnsToLogin() {
        // A saved token the server no longer accepts, which the launch screen still passes on to
        // MainActivity.
        SPUtils.putToken(app, "ended");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the main looper three seconds ahead, so the launch screen's delayed start of the
        // next activity takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = open(MainActivity.class, shadowOf(launch).getNextStartedActivity());
        await(() -> {
            // peekNextStartedActivity leaves the intent recorded, so the poll can look again until
            // MainActivity has started LoginActivity.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }
}
