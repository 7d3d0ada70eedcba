/*
 * Gives the car-screen tests one way into the app. startMain builds MainActivity under Robolectric
 * and waits for the nav host's primary fragment to have a view. nav, current, view and awaitScreen
 * all read the activity field, so startMain or openCarMap must run before any of them. Views are
 * found by exact visible text, and tap climbs from the match to a clickable ancestor. post and
 * loginAs change the server or the signed-in user over HTTP, outside the screens under test.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.util.SPUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the car screens' tests: the app from its home screen, taps by visible text. */
abstract class CarScreens extends AppTestBase {
    /**
     * Set by startMain and null until it runs; every screen lookup below goes through it.
     */
    MainActivity activity;

    /** ButterKnife re-enables taps from a posted task, which must run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity startMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for a primary navigation fragment and for its inflated view, because view(id)
        // calls getView() without a null check.
        await(() -> current() != null && current().getView() != null);
        return activity;
    }

    NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame)).getNavController();
    }

    Fragment current() {
        // The host's primary navigation fragment is the screen on top; it can be null just after
        // startup, which is why startMain and awaitScreen both check it.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    <T extends View> T view(int id) {
        // Returns null when the id is not in the current layout; T is an unchecked cast, so a
        // wrong type fails only where the caller uses the result.
        return current().getView().findViewById(id);
    }

    void awaitScreen(int destination) {
        // The destination id alone is not enough: view(id) also needs the fragment and its
        // inflated view, so all three are checked together.
        await(() -> nav().getCurrentDestination().getId() == destination && current() != null && current().getView() != null);
    }

    /** Home screen, then its plate: the car map of the default car, with the device's first fix in. */
    CarMapFragment openCarMap(String plate) {
        startMain();
        // Waits until tv_car_num reads exactly this plate, so the tap acts on that car and not on
        // whatever the view showed before.
        await(() -> ((TextView) view(R.id.tv_car_num)).getText().toString().equals(plate));
        view(R.id.tv_car_num).performClick();
        awaitScreen(R.id.carMapFragment);
        return (CarMapFragment) current();
    }

    /** The deepest visible view under root showing exactly this text. */
    static View find(View root, String text) {
        // The check runs from the root down, so a view under any hidden ancestor is never reached.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ViewGroup) {
            // Children are searched before the view itself, so a nested TextView wins over its
            // container, and the first match in child order is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Only TextViews and their subclasses match, and only exactly: 京A12345 does not match the
        // row text 京A12345  大众 朗逸.
        return root instanceof TextView && ((TextView) root).getText().toString().equals(text) ? root : null;
    }

    /**
     * Unlike find, this ignores visibility and returns the root itself when it already has the
     * type; otherwise it searches depth first and returns null when nothing matches.
     */
    static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the text on the current screen and taps it (or the row holding it). */
    void tap(String text) {
        await(() -> find(current().getView(), text) != null);
        // Climbs from the matched text to the nearest ancestor with a click listener, so a row's
        // label taps the row; if no ancestor has one, the click lands on the top-most view
        // reached.
        View view = find(current().getView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        assertNotNull(text, view);
        view.performClick();
    }

    static void tapInDialog(String text) {
        // Searches the most recently shown dialog's window instead of the current screen, and
        // clicks the matched view itself without climbing.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** A setting made outside the screen under test, straight on the server. */
    void post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form is read as name/value pairs: ("carId", "2") adds carId=2.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try {
            // Sends the app's current token with the prefix swz_; the reply is closed unread and
            // its status is not checked, so only a transport failure fails the test.
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).header("token", "swz_" + MyApplication.getToken())
                    .post(body.build()).build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    void loginAs(String phone, String pwd) {
        try {
            Request request = new Request.Builder().url(server.url() + "/swzapp/customer/login")
                    .post(new FormBody.Builder().add("name", phone).add("pwd", pwd).build()).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            // The token is the string in the reply's data field; a reply without it throws and is
            // turned into an AssertionError.
            String token = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
            // The token and account are set both in SPUtils and in MyApplication before the
            // calling test starts the activity.
            SPUtils.putToken(app, token);
            SPUtils.putUserAccount(app, phone);
            MyApplication.setToken(token);
            MyApplication.setUsername(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
