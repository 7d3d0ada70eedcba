/*
 * Shared base for the refuel tests: it logs in either seed user, opens MainActivity and walks from
 * home to the station list, then works on whichever fragment is primary in the navigation host. a
 * and nav are set by openStations and read by current, view and nextWebUrl, so openStations must
 * run before those. The lookup helpers search view trees depth first; tap and row fail with an
 * AssertionError when nothing matches, tap listing the texts present. The tall screen lets lists
 * lay out every row, as the row helpers only see laid-out children.
 */
package com.quararia.fingertip.ui.refuel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the gas stations from the home screen's 加油 entry, as the user does, and finds views by text. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class RefuelTestBase extends AppTestBase {
    /**
     * Set by openStations; nextWebUrl reads the activities it started.
     */
    MainActivity a;
    /**
     * The host whose primary child is the current screen.
     */
    NavHostFragment nav;

    /** Logs in the second seed user, who has no device, as login() does for the first. */
    void loginSecondUser() {
        try {
            // Posts the credentials to the login endpoint and takes the token from the data field
            // of the JSON reply.
            Request request = new Request.Builder().url(server.url() + "/swzapp/customer/login")
                    .post(new FormBody.Builder().add("name", "13800000002").add("pwd", "654321").build()).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            String token = JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
            // The token and account go both to preferences and to MyApplication, so readers of
            // either see this user.
            SPUtils.putToken(app, token);
            SPUtils.putUserAccount(app, "13800000002");
            MyApplication.setToken(token);
            MyApplication.setUsername("13800000002");
        } catch (Exception e) {
            // Wraps checked failures so tests need not declare them.
            throw new AssertionError(e);
        }
    }

    /** Home, once it holds the CZB token, then its 加油 entry: the station list. */
    GasStationFragment openStations() {
        return openStations(false);
    }

    /** nearNone: the fix is far from every station, so no row is awaited. */
    GasStationFragment openStations(boolean nearNone) {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Waits for home to be primary with its view created.
        await(() -> current() instanceof IndexFragment && current().getView() != null);
        RefuelViewModel refuel = ViewModelProviders.of(a).get(RefuelViewModel.class);
        // The 加油 entry is clicked only once RefuelViewModel holds its token.
        await(() -> refuel.getCzbToken() != null);
        current().getView().findViewById(R.id.tv_refuel).performClick();
        // Unless nearNone, waits until a row showing APP内支付 appears, proving the list loaded.
        await(() -> current() instanceof GasStationFragment && (nearNone || find(current().getView(), "APP内支付") != null));
        return (GasStationFragment) current();
    }

    Fragment current() {
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    View view() {
        return current().getView();
    }

    static View find(View root, String text) {
        // Matches a TextView's whole text exactly; the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        // On a miss, the error lists every text under root to show what was there.
        if (view == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        view.performClick();
        await(() -> true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in each list row, top to bottom. */
    static List<String> rows(RecyclerView rv, int id) {
        List<String> list = new ArrayList<>();
        // Counts only laid-out children; rows without the id are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) list.add(tv.getText().toString());
        }
        return list;
    }

    /** The list row holding text. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first row, top down, with a view whose text matches.
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    Dialog dialog() {
        // The latest dialog shown, which may already be dismissed; callers check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    /** The url the next started WebViewActivity was given. */
    String nextWebUrl() {
        // Peeks first so the wait leaves the intent in place, then takes it and checks it targets
        // WebViewActivity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
