/*
 * Tests two behaviours shown on the home screen: the net-error panel when Robolectric reports no
 * active network, and the dialog shown when the default car is tapped for alarms. home builds
 * MainActivity, waits for IndexFragment and stores the activity in main, which nav() then reads.
 * post sends form requests straight to the test server with OkHttp and the "swz_" token header.
 * The tests use it to set up the car data the screens then show.
 */
package com.quararia.fingertip.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.Screens;
import com.quararia.fingertip.ui.index.IndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What BaseFragment gives every screen: the net-error panel's retry and the "no service" dialog. */
public class BaseScreensTest extends AppTestBase {
    private MainActivity main;

    /**
     * Valid only after home() has stored the activity.
     */
    private NavController nav() {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).getNavController();
    }

    private IndexFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Screens.awaitScreen(main, IndexFragment.class);
    }

    private com.google.gson.JsonElement post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value in turn, so ("carNum", "京C00001") adds carNum=京C00001; an odd
        // count makes form[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // The reply is parsed as JSON and only its "data" member is returned.
        return com.google.gson.JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .header("token", "swz_" + MyApplication.getToken()).post(body.build()).build()).execute().body().string())
                .getAsJsonObject().get("data");
    }

    @Test
    public void netErrorPanelRetriesOnceTheNetworkIsBack() {
        login();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network reported, the home screen is built while offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        IndexFragment index = home();
        View retry = index.getView().findViewById(R.id.c_net_error);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // Retrying while still offline keeps the panel visible and loads no content.
        assertEquals(View.VISIBLE, index.getView().findViewById(R.id.c_net_error).getVisibility());
        assertFalse(texts(index.getView()).contains("雨天请保持车距"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // The same panel is looked up again, since the earlier retry may have replaced its view.
        index.getView().findViewById(R.id.c_net_error).performClick();
        await(() -> texts(index.getView()).contains("雨天请保持车距"));
    }

    @Test
    public void noServiceDialogCallsOrGoesToBindADevice() throws Exception {
        login();
        // The reply's data is the new car's id as a string.
        String carId = post("/swzapp/car/insertCar", "carNum", "京C00001", "carType", "小型汽车").getAsString();
        // Making the new car the default is what puts it on the home screen.
        post("/swzapp/car/setCarDefault", "carId", carId);
        IndexFragment index = home();
        await(() -> texts(index.getView()).contains("京C00001"));

        index.getView().findViewById(R.id.tv_alarm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("去绑定设备", ((TextView) dialog.findViewById(R.id.tv_service)).getText().toString());
        // The close icon dismisses the dialog without choosing either option.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        index.getView().findViewById(R.id.tv_alarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact).performClick();
        // The contact option opens a list, which is found by type in the latest dialog's window.
        ListView sheet = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        assertEquals("拨打 4000000000", sheet.getAdapter().getItem(0));
        ShadowDialog.getLatestDialog().dismiss();
        // The dismiss is run on the looper before the next tap opens a new dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        index.getView().findViewById(R.id.tv_alarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service).performClick();
        // Waits for both the car detail destination and its view to exist before its arguments are
        // read.
        await(() -> nav().getCurrentDestination().getId() == R.id.carDetailFragment && Screens.current(main).getView() != null);
        Bundle args = Screens.current(main).getArguments();
        // The service option opens car detail on tab 1, with the car passed as a JSON string.
        assertEquals(1, args.getInt("tabIndex"));
        assertEquals("京C00001", com.google.gson.JsonParser.parseString(args.getString("car"))
                .getAsJsonObject().get("carNum").getAsString());
    }
}
