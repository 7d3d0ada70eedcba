/*
 * Holds static helpers shared by the UI tests. They build an activity from the Intent another
 * screen started, after checking that the Intent names that class. They also type into and tap
 * views by id, read MainActivity's current child screen, search view trees, and produce the Intent
 * WeChat's SDK would deliver after an auth request. The private constructor keeps the class from
 * being instantiated.
 */
package com.quararia.fingertip.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;

/** Steps shared by the account and start tests: open the screen an Intent names, type, tap, find. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when the Intent targets another activity, so a wrong navigation shows here
        // rather than as a later cast or null error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, without key events.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        // Idling after the click runs whatever the click posted to the main looper before the
        // caller checks results.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen MainActivity shows now. */
    public static Fragment current(FragmentActivity main) {
        // The screen shown is the primary navigation fragment of the child manager of the fragment
        // held in R.id.frame.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until MainActivity shows a screen of that type with its view made. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T awaitScreen(FragmentActivity main, Class<T> type) {
        // Both checks are needed, because a fragment can already be current before its view is
        // created.
        AppTestBase.await(() -> type.isInstance(current(main)) && current(main).getView() != null);
        return (T) current(main);
    }

    /** The first view under root of that type, or showing that text (type TextView). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // Checks depth-first, root before children, so the first match in layout order wins. A
        // null text matches any view of the type; a text is compared through a TextView cast, so
        // the type must be TextView or a subclass.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** WeChat's answer to an auth request: the Intent to WXEntryActivity that its SDK starts. */
    public static Intent weChatAnswer(Application app, String code) {
        // Puts the response carrying the code into a bundle tagged as a message, then sends it
        // through the SDK's sender. The wrapping context reports WeChat's package name, and the
        // Intent that the sender starts is read back from Robolectric.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
