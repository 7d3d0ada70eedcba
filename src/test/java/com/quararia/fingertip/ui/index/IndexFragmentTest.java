/*
 * Checks that the home screen is filled from the test server, that pull to refresh picks up
 * server-side changes, that every tappable entry reaches its destination, that banner pages open
 * what they show, and that a user without a car is steered to adding one. Each test starts from
 * `openHome()` or `loginAs` plus `startMain()` from the `HomeScreens` base class, then reads and
 * taps views by id. The private helpers `page`, `pages` and `sheetShows` reach into the banner's
 * pager and the latest dialog. Dates are computed from `LocalDate.now()`, so the expected text
 * does not depend on the day the test runs.
 */
package com.quararia.fingertip.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.trip.TripActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class IndexFragmentTest extends HomeScreens {

    @Test
    public void homeIsFilledFromTheServer() {
        openHome();
        LocalDate today = LocalDate.now();
        // Waits until the first server answer has reached the screen: the mileage, a non-empty
        // tip, 60 days left on the renewal and the fuel price.
        await(() -> text(R.id.tv_mileage).equals("12680") && text(R.id.tv_tip).length() > 0
                && text(R.id.tv_renewal_residue).equals("剩余60天") && text(R.id.tv_fuel_discount).equals("¥7.45/升"));
        // The last maintenance was 120 days ago, and the next one falls six months after it; for
        // example, a last date of 2024-01-10 gives a next date of 2024-07-10.
        assertEquals(today.minusDays(120).toString(), text(R.id.tv_last_maintain_date));
        assertEquals("10000km", text(R.id.tv_last_maintain_mileage));
        assertEquals(today.minusDays(120).plusMonths(6).toString(), text(R.id.tv_next_maintain_date));
        assertEquals("15000km", text(R.id.tv_next_maintain_mileage));
        assertEquals(today.plusDays(45).toString(), text(R.id.tv_annual_date));
        assertEquals("剩余45天", text(R.id.tv_annual_residue));
        assertEquals(today.plusDays(60).toString(), text(R.id.tv_renewal_date));
        // ads: the built-in picture, the shop's shown ad and both CRM ads; stores: two managers and the shop
        await(() -> ((Banner) view(R.id.ad_banner)).getRealCount() == 4 && ((Banner) view(R.id.store_banner)).getRealCount() == 3);
        // One indicator child per store page, so the count of three matches the store banner's
        // three pages.
        assertEquals(3, ((LinearLayout) view(R.id.ll_indicator)).getChildCount());
        // the share icon shows the first time only, and a tap hides it
        assertEquals(View.VISIBLE, view(R.id.iv_share).getVisibility());
        view(R.id.iv_share).performClick();
        assertEquals(View.GONE, view(R.id.iv_share).getVisibility());
    }

    @Test
    public void pullToRefreshShowsWhatChangedOnTheServer() {
        openHome();
        await(() -> text(R.id.tv_mileage).equals("12680"));
        // Changes the car's corrected mileage directly on the server, so only a fresh load after
        // `autoRefresh` can show 13500.
        post("/swzapp/car/updateProductVo", "id", "1", "mileageCorrection", "13500");
        ((SmartRefreshLayout) view(R.id.smartRefreshLayout)).autoRefresh();
        await(() -> text(R.id.tv_mileage).equals("13500"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        openHome();
        // Each pair is the view to click and the destination id it must reach; the renewal and
        // annual entries share `lastMaintainFragment`.
        int[][] entries = {{R.id.c_around, R.id.peripheryFragment}, {R.id.c_break_rule, R.id.breakRuleFragment},
                {R.id.tv_car_num, R.id.carMapFragment}, {R.id.c_last_maintain, R.id.fixRecordFragment},
                {R.id.c_next_maintain, R.id.nextMaintainFragment}, {R.id.c_renewal, R.id.lastMaintainFragment},
                {R.id.c_annual, R.id.lastMaintainFragment}, {R.id.tv_refuel, R.id.gasStationFragment},
                {R.id.tv_alarm, R.id.alarmRecordYearFragment}, {R.id.iv_headpic, R.id.mineFragment},
                {R.id.tv_mileage, R.id.amendMileageFragment}};
        for (int[] entry : entries) {
            settle();
            view(entry[0]).performClick();
            awaitScreen(entry[1]);
            // Going back to the index screen before the next pair makes every click start from the
            // home screen.
            nav().popBackStack();
            awaitScreen(R.id.indexFragment);
        }
        settle();
        view(R.id.tv_trip).performClick();
        // The trip entry starts an activity rather than a navigation destination, so it is checked
        // through the next started intent.
        assertEquals(TripActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settle();
        // The knowledge entry is tapped only after the tip text has loaded; the `url` extra it
        // passes must begin with the tips host.
        await(() -> text(R.id.tv_tip).length() > 0);
        view(R.id.c_car_knowledge).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://tips.example/"));
        settle();
        view(R.id.tv_sos).performClick();
        // The SOS tap opens a dialog, and its text must include the call line with the service
        // number.
        await(() -> sheetShows("拨打 010-65550099"));
    }

    @Test
    public void aroundShowsWhereTheUserIs() {
        openHome();
        view(R.id.c_around).performClick();
        awaitScreen(R.id.peripheryFragment);
        await(() -> text(R.id.tv_address).startsWith("北京市东城区东长安街"));
        TextureMapView map = view(R.id.mapview);
        // The map's target stays null until the map has a centre, so this wait comes before the
        // latitude is compared within 1e-6.
        await(() -> map.getMap().getMapStatus().target != null);
        assertEquals(39.915, map.getMap().getMapStatus().target.latitude, 1e-6);
    }

    /** The page shown at this item; the banner may get a new adapter when a later answer arrives. */
    private View page(int banner, int item) {
        // `setCurrentItem` is inside the condition, so it runs again on every check; if the banner
        // gets a new adapter, the position is set again instead of being lost.
        await(() -> {
            ((Banner) view(banner)).setCurrentItem(item, false);
            return pages(banner).findViewHolderForAdapterPosition(item) != null;
        });
        return pages(banner).findViewHolderForAdapterPosition(item).itemView;
    }

    /**
     * The first child of the `ViewPager2` is its inner `RecyclerView`, which can look up view
     * holders by adapter position.
     */
    private RecyclerView pages(int banner) {
        return (RecyclerView) ((Banner) view(banner)).getViewPager2().getChildAt(0);
    }

    private static boolean sheetShows(String text) {
        // Passes only if a dialog exists and its decor view holds the text; with no dialog yet, it
        // returns false and does not throw.
        return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void bannerPagesOpenWhatTheyShow() {
        openHome();
        await(() -> ((Banner) view(R.id.ad_banner)).getRealCount() == 4);
        // in loop mode page 1 is the first ad, the built-in picture of gas stations; page 2 the shop's ad
        page(R.id.ad_banner, 1).performClick();
        awaitScreen(R.id.gasStationFragment);
        nav().popBackStack();
        awaitScreen(R.id.indexFragment);
        // In loop mode page 2 is the shop's ad, which opens the detail screen with a one-row list.
        page(R.id.ad_banner, 2).performClick();
        awaitScreen(R.id.bannerDetailFragment);
        assertEquals("详情", text(R.id.tv_title));
        assertEquals(1, ((RecyclerView) view(R.id.rv)).getAdapter().getItemCount());
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.indexFragment);
        // the store banner's first page is the last manager the server lists
        page(R.id.store_banner, 1).findViewById(R.id.tv_store_call).performClick();
        await(() -> sheetShows("拨打 13900000012"));
    }

    @Test
    public void withoutACarHomeOffersToAddOne() {
        // Logs in as the account that has no car.
        loginAs("13800000002", "654321");
        startMain();
        await(() -> text(R.id.tv_car_num).equals("添加车辆"));
        assertEquals(R.mipmap.add_car_circle, shadowOf(((ImageView) view(R.id.iv_car_logo)).getDrawable()).getCreatedFromResId());
        // a pull to refresh ends, though no shop or manager is asked for
        SmartRefreshLayout refresh = view(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        // The refresh counts as ended once `isRefreshing` turns false.
        await(() -> !refresh.isRefreshing());
        view(R.id.c_break_rule).performClick();
        // The toast is read straight after the click with no wait, so the "add a car first"
        // message must appear synchronously.
        assertEquals("请先添加车辆", ShadowToast.getTextOfLatestToast());
        settle();
        view(R.id.tv_car_num).performClick();
        awaitScreen(R.id.addCarFragment);
    }
}
