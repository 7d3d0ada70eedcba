/*
 * Tests login through WeChat, from LoginActivity's WeChat button through WXEntryActivity to either
 * the phone-binding screen or MainActivity. weChatAnswers taps the button and builds
 * WXEntryActivity with the intent that Screens.weChatAnswer makes for an auth code. It then
 * returns whatever activity the entry started. bindPhone fills the binding form with an SMS code
 * taken from the test server, and a phone with no account goes on to SetPwdActivity. loggedInAs
 * checks the login outcome on the activity that started the home screen.
 */
package com.quararia.fingertip.ui;

import static com.quararia.fingertip.ui.Screens.open;
import static com.quararia.fingertip.ui.Screens.tap;
import static com.quararia.fingertip.ui.Screens.type;
import static com.quararia.fingertip.ui.Screens.weChatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.WxAccessInfo;
import com.quararia.fingertip.util.CloseActivityClass;
import com.quararia.fingertip.util.SPUtils;
import com.quararia.fingertip.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging in through WeChat: its answer reaches WXEntryActivity as WeChat delivers it. */
public class WechatLoginTest extends AppTestBase {

    /**
     * Runs before each test, so each test starts from the state CloseActivityClass.exitClient
     * leaves instead of activities left by an earlier test.
     */
    @Before
    public void noHomeScreenYet() {
        CloseActivityClass.exitClient();
    }

    /** The user taps WeChat login and allows it in WeChat, which answers with this auth code. */
    private Intent weChatAnswers(String code) {
        // The login screen's WeChat button is tapped before WXEntryActivity is built, matching the
        // order in which the answer arrives.
        tap(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.iv_wx);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(app, code)).setup().get();
        // Waiting until the entry activity finishes makes sure it has handled the answer and
        // recorded the activity it started.
        await(entry::isFinishing);
        return shadowOf(entry).getNextStartedActivity();
    }

    private WechatRegisterActivity bindPhone(String phone) {
        // The auth code is built from the phone, for example "auth-13900000077", so each phone's
        // test uses its own code.
        WechatRegisterActivity bind = open(WechatRegisterActivity.class, weChatAnswers("auth-" + phone));
        tap(bind, R.id.bt_confirm);
        // A confirm with the phone field still empty must be refused with this toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, phone);
        tap(bind, R.id.tv_sendcode);
        // The code is sent asynchronously, so the test polls the server until it has recorded a
        // code for this phone.
        await(() -> server.smsCode(phone) != null);
        type(bind, R.id.et_code, server.smsCode(phone));
        tap(bind, R.id.bt_confirm);
        await(bind::isFinishing);
        return bind;
    }

    private void loggedInAs(Activity from, String phone) {
        // getNextStartedActivity removes the intent it returns, so this check can be made once for
        // a given activity.
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, MyApplication.getUsername());
        // The in-memory token must equal the one SPUtils persisted.
        assertEquals(SPUtils.getToken(app), MyApplication.getToken());
    }

    @Test
    public void unboundWeChatBindsAnAccountThenLogsInDirectly() {
        loggedInAs(bindPhone(PHONE), PHONE);
        // Binding also stores the wxAutoLogin flag as true.
        assertEquals(true, SPUtils.get(app, "wxAutoLogin", false));

        // the same WeChat user again: bound now, so straight to the home screen
        MyApplication.setToken(null);
        assertEquals(MainActivity.class.getName(), weChatAnswers("auth-" + PHONE).getComponent().getClassName());
        assertEquals(PHONE, MyApplication.getUsername());
    }

    @Test
    public void newPhoneGetsAPasswordSetThenLogsIn() {
        // For a phone with no account, binding starts the password screen with the phone and the
        // WeChat access info as extras.
        Intent intent = shadowOf(bindPhone("13900000077")).getNextStartedActivity();
        assertEquals("13900000077", intent.getStringExtra("phone"));
        assertNotNull(((WxAccessInfo) intent.getSerializableExtra("wxAccessInfo")).getWxMsg().getAccess_token());
        SetPwdActivity set = open(SetPwdActivity.class, intent);
        type(set, R.id.et_password, "pw1234");
        type(set, R.id.et_passwordAgain, "pw9999");
        tap(set, R.id.bt_confirm);
        // Mismatched passwords are refused on the screen, and the form stays open for the second
        // try.
        assertEquals("两次密码输入不相同", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_passwordAgain, "pw1234");
        tap(set, R.id.bt_confirm);
        await(set::isFinishing);
        loggedInAs(set, "13900000077");
    }
}
