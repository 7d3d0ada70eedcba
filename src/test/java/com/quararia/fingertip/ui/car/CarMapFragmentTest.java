/*
 * Tests CarMapFragment through the helpers it inherits from CarScreens. The screens covered are
 * the status panel for the server's device, the map settings popup, the photo button before a fix,
 * the control panel with its captcha dialog, and the purifier, find-car and dashcam guide.
 * Commands and positions arrive separately, so awaitStatus and the marker wait ask for a new fix
 * every thirtieth poll instead of waiting only once. One test edits the server's device data in
 * place, and another holds the server's monitor so the map's requests wait.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.recorder.RecorderActivity;
import com.xh.baselibrary.util.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class CarMapFragmentTest extends CarScreens {

    /**
     * Reads the text of a TextView found by id through the inherited view lookup.
     */
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * mMarker is private, so it is read through reflection; a missing field turns into an
     * AssertionError that fails the test.
     */
    private static double markerLat(CarMapFragment map) {
        try {
            Field marker = CarMapFragment.class.getDeclaredField("mMarker");
            marker.setAccessible(true);
            return ((Marker) marker.get(map)).getPosition().latitude;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Commands and fixes travel separately: the map asks for a fix now and then until it shows status. */
    private void awaitStatus(String status) {
        // The counter lives in an array because the lambda can only capture an effectively final
        // variable.
        int[] n = {0};
        // On polls 30, 60 and so on that still miss the status, refetch runs; it returns false, so
        // the wait ends only on the status text.
        await(() -> text(R.id.tv_status).equals(status) || (++n[0] % 30 == 0 && refetch()));
    }

    private boolean refetch() {
        // Opening the settings popup and choosing GPS makes the map ask for a position again.
        view(R.id.iv_layer).performClick();
        ((CarMapFragment) current()).mapSettingPopWindow.getContentView().findViewById(R.id.tv_gps).performClick();
        return false;
    }

    @Test
    public void mapShowsTheDeviceFromTheServerAndFollowsMapSettings() {
        login();
        CarMapFragment map = openCarMap("京A12345");
        await(() -> text(R.id.tv_address).length() > 0);
        assertEquals("京A12345", text(R.id.tv_carInfo));
        assertEquals("设备在线", text(R.id.tv_online_status));
        assertEquals("0  km/h", text(R.id.tv_speed));
        assertEquals("静止设防", text(R.id.tv_status));
        // Only the time of the last report is fixed, at 07:55:00; the date may be any date.
        assertTrue(text(R.id.tv_time), text(R.id.tv_time).matches("最新上报时间: \\d{4}-\\d\\d-\\d\\d 07:55:00"));
        assertTrue(text(R.id.tv_address), text(R.id.tv_address).startsWith("北京市东城区东长安街,"));
        assertEquals("GPS定位", text(R.id.tv_location_way));

        view(R.id.iv_layer).performClick();
        assertTrue(map.mapSettingPopWindow.isShowing());
        map.mapSettingPopWindow.getContentView().findViewById(R.id.tv_base).performClick();
        await(() -> text(R.id.tv_location_way).equals("基站定位"));
        // Choosing an option also closes the popup.
        assertTrue(!map.mapSettingPopWindow.isShowing());
        BaiduMap baiduMap = map.mMapView.getMap();
        view(R.id.iv_layer).performClick();
        map.mapSettingPopWindow.getContentView().findViewById(R.id.tv_traffic).performClick();
        // Traffic and map type are checked on the BaiduMap itself, not on the popup's views.
        assertTrue(baiduMap.isTrafficEnabled());
        view(R.id.iv_layer).performClick();
        map.mapSettingPopWindow.getContentView().findViewById(R.id.tv_map_type).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, baiduMap.getMapType());

        // a GPS fix still on its way may land after the base-station one: ask again until the latter shows
        int[] n = {0};
        // performClick returns true once a listener runs, so the negation keeps the condition
        // false, and every thirtieth miss taps the location button to ask again.
        await(() -> markerLat(map) == 39.9101 || (++n[0] % 30 == 0 && !view(R.id.iv_location).performClick()));
        view(R.id.iv_layer).performClick();
        map.mapSettingPopWindow.getContentView().findViewById(R.id.tv_panorama).performClick();
        awaitScreen(R.id.panoramaFragment);
        // The panorama screen gets the marker's latitude as its "lat" argument, within 1e-6.
        assertEquals(39.9101, current().getArguments().getDouble("lat"), 1e-6);
    }

    @Test
    public void aDeviceWithoutAbilityOrVisibleControlsStillShowsItsPlace() {
        login();
        // Changes the server's stored device 1 in place, removing "ability" and hiding every
        // control.
        JsonObject device = server.byId("devices", 1);
        device.remove("ability");
        for (JsonElement control : device.getAsJsonArray("control")) control.getAsJsonObject().addProperty("visibility", false);
        openCarMap("京A12345");
        await(() -> text(R.id.tv_status).equals("静止设防"));
        assertEquals(View.GONE, view(R.id.animation_view).getVisibility());
    }

    @Test
    public void takePhotoBeforeTheFirstFixSaysTheDeviceIsNotThereYet() {
        login();
        // Sets product 2 as car 1's default before the home screen is built.
        post("/swzapp/car/setProductDefault", "carId", "1", "productId", "2");
        startMain();
        await(() -> text(R.id.tv_car_num).equals("京A12345"));
        // the server holds the map's requests: the map shows the home's dashcam, its fix still on the way
        synchronized (server) {
            view(R.id.tv_car_num).performClick();
            awaitScreen(R.id.carMapFragment);
            await(() -> view(R.id.c_take_photo).getVisibility() == View.VISIBLE);
            view(R.id.c_take_photo).performClick();
            assertEquals("暂未获取到设备", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void controlPanelSendsCommandsWithTheCaptchaWhereNeeded() {
        login();
        openCarMap("京A12345");
        await(() -> text(R.id.tv_status).equals("静止设防"));
        view(R.id.tv_control).performClick();
        assertEquals(View.VISIBLE, view(R.id.func_view).getVisibility());
        RecyclerView rv = view(R.id.rv);
        // The control panel lists three commands.
        await(() -> rv.getChildCount() == 3);

        tap("撤防");
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.et_code);
        // A wrong code is refused with a toast as soon as the text is set.
        code.setText("0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv).performClick();
        // After tapping iv, the code is read from CodeUtils and typed upper-cased; a right code
        // closes the dialog.
        code.setText(CodeUtils.getInstance().getCode().toUpperCase());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        awaitStatus("静止撤防");
        tap("设防");
        awaitStatus("静止设防");

        // tapping the map closes the panel
        ((CarMapFragment) current()).mMapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, view(R.id.func_view).getVisibility());
    }

    @Test
    public void purifierFindCarAndDashcamGuide() {
        login();
        openCarMap("京A12345");
        await(() -> text(R.id.tv_status).equals("静止设防"));
        view(R.id.animation_view).performClick();
        assertEquals(View.VISIBLE, view(R.id.purifierWindow).getVisibility());
        tap("清新");
        assertTrue(view(R.id.bt_fresh).isSelected());
        tap("定时启动");
        assertTrue(text(R.id.rbt_start_time), text(R.id.rbt_start_time).matches("将于\\d\\d:\\d\\d启动"));
        tap("取消定时");
        assertEquals(View.GONE, view(R.id.rbt_start_time).getVisibility());
        assertTrue(!view(R.id.bt_cancel).isEnabled());

        view(R.id.tv_findCar).performClick();
        ListView items = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The second entry in the find-car list needs the map app, which the test device lacks.
        items.performItemClick(null, 1, 1);
        assertEquals("您未安装百度地图", ShadowToast.getTextOfLatestToast());
        // ButterKnife takes the next tap only once the looper has run
        shadowOf(Looper.getMainLooper()).idle();

        view(R.id.iv_recorder).performClick();
        awaitScreen(R.id.guideRecorderFragment);
        tap("进入记录仪");
        // activity is the host activity held by CarScreens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), intent.getComponent().getClassName());
        // The recorder is started with product 1 and the device's equipment number.
        assertEquals(1L, intent.getLongExtra("productId", 0));
        assertEquals("860000000000001", intent.getStringExtra("equipNum"));
    }
}
