package com.quararia.fingertip.ui.index;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonParser;
import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.util.SPUtils;

import org.junit.After;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the home area's tests: the app from its home screen, taps by id or visible text. */
public abstract class HomeScreens extends AppTestBase {
    protected MainActivity activity;

    /** ButterKnife re-enables taps from a posted task, which must run before the next tap. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logged in, home screen up with the default car's plate in. */
    protected void openHome() {
        login();
        startMain();
        await(() -> "京A12345".equals(((TextView) view(R.id.tv_car_num)).getText().toString()));
    }

    protected void startMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> current() != null && current().getView() != null);
    }

    /** Logs another seed user in, kept as a saved login. */
    protected void loginAs(String phone, String pwd) {
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/swzapp/customer/login")
                    .post(new FormBody.Builder().add("name", phone).add("pwd", pwd).build()).build()).execute().body().string();
            String token = JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
            SPUtils.putToken(app, token);
            SPUtils.putUserAccount(app, phone);
            MyApplication.setToken(token);
            MyApplication.setUsername(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A change made outside the screen under test, straight on the server. */
    protected void post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try {
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).header("token", "swz_" + MyApplication.getToken())
                    .post(body.build()).build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame)).getNavController();
    }

    protected Fragment current() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends View> T view(int id) {
        return current().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void awaitScreen(int destination) {
        await(() -> nav().getCurrentDestination().getId() == destination && current() != null && current().getView() != null);
    }

    /** Waits for the text on the current screen. */
    protected void awaitText(String text) {
        await(() -> find(current().getView(), text) != null);
    }

    /** Waits for the text on the current screen and taps it (or the row holding it). */
    protected void tap(String text) {
        awaitText(text);
        View view = find(current().getView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        assertNotNull(text, view);
        view.performClick();
    }

    /** The deepest visible view under root showing exactly this text. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return root instanceof TextView && ((TextView) root).getText().toString().equals(text) ? root : null;
    }
}
