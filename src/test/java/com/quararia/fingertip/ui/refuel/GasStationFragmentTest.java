/*
 * Tests the gas station list on RefuelTestBase: rows near the location fix with their prices,
 * filtering by oil type, sort and distance, an empty result far away, booking from the map, and
 * handing navigation to a map app. Filters are applied through the popup the shadowed application
 * last showed, and rows are read by their text through the base helpers. A map marker is hit by
 * projecting its coordinates to a screen point and dispatching a touch there. Results are compared
 * as the ordered list of station names in the visible rows.
 */
package com.quararia.fingertip.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.R;
import com.quararia.fingertip.util.BaiduUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GasStationFragmentTest extends RefuelTestBase {
    /**
     * The station list, set by each test that reads rows; assertRows reads it.
     */
    private RecyclerView rv;

    /** Opens a filter popup from the bar and picks a chip in it. */
    private void filter(int bar, String chip) {
        view().findViewById(bar).performClick();
        // The bar's click opens a popup; its content view comes from the latest popup the shadow
        // application records.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The content view is measured and laid out by hand, 1000 pixels wide and at most 1000
        // tall, so its chips have sizes before tap finds and clicks one.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        tap(popup, chip);
        await(() -> true);
    }

    private void assertRows(String... names) {
        // Compares the station names in visible row order; with no names it expects an empty list.
        assertEquals(Arrays.asList(names), rows(rv, R.id.tv_gas_station_name));
    }

    @Test
    public void stationsNearTheFixWithCzbPricesThenFilteredAndSorted() {
        login();
        openStations();
        rv = view().findViewById(R.id.rv);
        // The unfiltered list, before any popup is used.
        assertRows("中石化长安街站", "中石油建国门站", "道达尔西直门站", "壳牌朝阳路站");
        View first = row(rv, "中石化长安街站");
        // The first row shows its distance, the discounted price and the official price.
        assertEquals("0.38km", text(first, R.id.tv_navigation));
        assertEquals("¥ 7.95", text(first, R.id.tv_fuel_discount));
        assertEquals("国际价8.43", text(first, R.id.tv_fuel_price));
        // A station without in-app payment tells the user to pay at the till.
        assertEquals("请到收银台支付", text(row(rv, "壳牌朝阳路站"), R.id.tv_app));

        // 92# keeps all four stations and switches the shown price to the 92# one.
        filter(R.id.tv_type, "92#");
        assertRows("中石化长安街站", "中石油建国门站", "道达尔西直门站", "壳牌朝阳路站");
        assertEquals("¥ 7.45", text(row(rv, "中石化长安街站"), R.id.tv_fuel_discount));
        // Price first moves the third station to the top.
        filter(R.id.tv_sort, "价格优先");
        assertRows("道达尔西直门站", "中石化长安街站", "中石油建国门站", "壳牌朝阳路站");
        // Filters stack: within 5 km drops the two farther stations and keeps the price order.
        filter(R.id.tv_distance, "5km内");
        assertRows("中石化长安街站", "中石油建国门站");
        // 0# leaves only the one station that sells it, and the bar shows the chosen type.
        filter(R.id.tv_type, "0#");
        assertRows("中石化长安街站");
        assertEquals("0#", text(view(), R.id.tv_type));

        // The sign icon opens an explainer dialog that its tv_pass button closes.
        view().findViewById(R.id.iv_sign).performClick();
        await(() -> dialog() != null && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("加油说明"));
        dialog().findViewById(R.id.tv_pass).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aFixFarFromEveryStationEndsInTheEmptyList() {
        // A Shanghai location saved to the baidu_location preferences puts the fix far from every
        // station.
        app.getSharedPreferences("baidu_location", 0).edit().putString("latitude", "31.2304")
                .putString("longitude", "121.4737").putString("city", "上海市").apply();
        login();
        // true, so opening does not wait for a row that will never come.
        openStations(true);
        rv = view().findViewById(R.id.rv);
        // Waits for the adapter, so the empty list is a loaded result and not an unset one.
        await(() -> rv.getAdapter() != null);
        assertRows();
    }

    @Test
    public void aStationOnTheMapIsBookedAndAFarOneAsksFirst() {
        login();
        openStations();
        // The map icon swaps the list for RefuelMapFragment.
        view().findViewById(R.id.iv_map).performClick();
        await(() -> current() instanceof RefuelMapFragment);
        TextureMapView map = view().findViewById(R.id.mapview);
        // The station coordinates go through BaiduUtils.MarsTransToBaidu and the map's projection
        // to get the screen point of its marker.
        LatLng station = BaiduUtils.MarsTransToBaidu(39.915, 116.435);
        android.graphics.Point p = map.getMap().getProjection().toScreenLocation(station);
        // A lone ACTION_UP at that point selects the marker, which fills the station card.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        assertEquals("中石油建国门站", text(view(), R.id.tv_gas_station_name));
        assertEquals("92# ¥7.52", text(view(), R.id.tv_fuel_discount));

        // The card's 去加油 button opens this station's booking page, with its distance.
        tap(view(), "去加油");
        await(() -> current() instanceof RefuelBookingFragment);
        assertEquals("中石油建国门站", text(view(), R.id.tv_gas_station_name));
        assertEquals("3.27km", text(view(), R.id.tv_navigation));
        tap(view().findViewById(R.id.rv_gun), "1号");
        // Confirming for this far station shows a dialog naming it before the pay link opens.
        view().findViewById(R.id.bt_confirm).performClick();
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_pay) != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("中石油建国门站"));
        dialog().findViewById(R.id.tv_pay).performClick();
        // The checkout url ends with the station's gas id and the chosen gun.
        assertTrue(nextWebUrl().endsWith("&gasId=JY002&gunNo=1"));
    }

    @Test
    public void navigateThereInAnInstalledMapAppOrBeToldItIsMissing() {
        login();
        openStations();
        rv = view().findViewById(R.id.rv);
        // Kept to click again after a map app is installed.
        View nav = row(rv, "中石化长安街站").findViewById(R.id.tv_navigation);
        nav.performClick();
        ListView sheet = (ListView) find(dialog().getWindow().getDecorView(), ListView.class);
        // performItemClick fires the sheet's item listener directly; position 0 is 高德地图 and 1 is
        // 百度地图, and with neither installed each gives a toast.
        sheet.performItemClick(null, 0, 0);
        assertEquals("您未安装高德地图", ShadowToast.getTextOfLatestToast());
        sheet.performItemClick(null, 1, 1);
        assertEquals("您未安装百度地图", ShadowToast.getTextOfLatestToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering the Baidu map package with the shadow PackageManager makes item 1 launch it
        // instead.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        nav.performClick();
        ((ListView) find(dialog().getWindow().getDecorView(), ListView.class)).performItemClick(null, 1, 1);
        // The intent's destination is the station coordinates after the same conversion.
        LatLng bd = BaiduUtils.MarsTransToBaidu(39.908, 116.402);
        String uri = shadowOf(a).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.contains("location=" + bd.latitude + "," + bd.longitude));
    }

    /**
     * Depth-first search for the first view of the given class, the root included; null when none
     * matches.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
