/*
 * Tests the booking page reached by tapping a station row: choosing fuel type, oil number and gun,
 * the prices and saving shown, and checkout into the web page. It also covers a fuel without a gun
 * list and a user without a device, who gets the allowance dialog instead. Choices are made by
 * tapping chip text in the three selector lists, type then oil then gun, since the guns shown
 * follow the oil chosen.
 */
package com.quararia.fingertip.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonParser;
import com.quararia.fingertip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RefuelBookingFragmentTest extends RefuelTestBase {

    private void openBooking(String station) {
        // Clicks the row holding the station name and waits for the booking fragment.
        row((RecyclerView) view().findViewById(R.id.rv), station).performClick();
        await(() -> current() instanceof RefuelBookingFragment);
    }

    private void pick(String type, String oil, String gun) {
        // Taps type, oil number and gun in that order.
        tap(view().findViewById(R.id.rv_type), type);
        tap(view().findViewById(R.id.rv_oil_no), oil);
        tap(view().findViewById(R.id.rv_gun), gun);
    }

    @Test
    public void pickOilGunAndAmountSeeTheDiscountThenCheckout() {
        login();
        openStations();
        openBooking("中石化长安街站");
        assertEquals("0.38km", text(view(), R.id.tv_navigation));
        tap(view().findViewById(R.id.rv_type), "汽油");
        tap(view().findViewById(R.id.rv_oil_no), "95#");
        assertEquals("¥ 7.95", text(view(), R.id.tv_fuel_discount));
        assertEquals("国际价8.43", text(view(), R.id.tv_fuel_price));
        // The saving is the official price less the discounted one: 8.43 − 7.95 = 0.48.
        assertEquals("0.48", text(view(), R.id.tv_dif_price));
        // A preset amount chip fills the amount field.
        tap(view(), "200元");
        assertEquals("200", text(view(), R.id.et_money));

        // Confirming without a gun is refused with a toast.
        view().findViewById(R.id.bt_confirm).performClick();
        await(() -> "请选择油枪号".equals(ShadowToast.getTextOfLatestToast()));
        tap(view().findViewById(R.id.rv_gun), "3号");
        view().findViewById(R.id.bt_confirm).performClick();
        // With a gun chosen, the web page opens with the platform code, the station's gas id and
        // the gun number.
        assertEquals("https://open.czb365.com/redirection/todo/?platformType=PLATFORM_TYPE&platformCode=13800000001&gasId=JY001&gunNo=3",
                nextWebUrl());

        tap(view().findViewById(R.id.rv_type), "柴油");
        // Diesel shows the 0# price, and the 0# chip is drawn in white.
        assertEquals("¥ 7.30", text(view(), R.id.tv_fuel_discount));
        TextView diesel = (TextView) find(view().findViewById(R.id.rv_oil_no), "0#");
        assertEquals(Color.WHITE, diesel.getCurrentTextColor());

        // A second booking waits for its own check, not the previous visit's answer.
        view().findViewById(R.id.iv_back).performClick();
        // Back to the list before booking the same station again.
        await(() -> current() instanceof GasStationFragment);
        openBooking("中石化长安街站");
        pick("汽油", "92#", "2号");
        view().findViewById(R.id.bt_confirm).performClick();
        // Peeking right after the click finds nothing, so the launch can only follow this visit's
        // own answer.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(nextWebUrl().endsWith("&gasId=JY001&gunNo=2"));
    }

    @Test
    public void aFuelWithNoGunListShowsNoGunsAndStillAsksForOne() {
        // Adds a station whose 92# entry has no gunNos and whose 95# entry has one gun.
        server.insert("gasStations", JsonParser.parseString("{gasId:JY003,gasName:中石化东单站,gasLogoSmall:'https://files.example/gas/3.png',"
                + "gasAddressLatitude:39.908,gasAddressLongitude:116.402,oilPriceList:[{oilNo:92,oilName:'92#',oilType:1,priceYfq:'7.40',"
                + "priceOfficial:'7.92'},{oilNo:95,oilName:'95#',oilType:1,priceYfq:'7.90',priceOfficial:'8.43',gunNos:[{gunNo:4}]}]}").getAsJsonObject());
        login();
        openStations();
        openBooking("中石化东单站");
        RecyclerView guns = view().findViewById(R.id.rv_gun);
        // Before any fuel is chosen the gun list is empty, and confirm still asks for a gun.
        assertEquals(0, guns.getAdapter().getItemCount());
        view().findViewById(R.id.bt_confirm).performClick();
        await(() -> "请选择油枪号".equals(ShadowToast.getTextOfLatestToast()));
        tap(view().findViewById(R.id.rv_type), "汽油");
        tap(view().findViewById(R.id.rv_oil_no), "95#");
        // 95# brings its one gun; back on 92# the list empties instead of keeping the old guns.
        assertEquals(1, guns.getAdapter().getItemCount());
        tap(view().findViewById(R.id.rv_oil_no), "92#");
        assertEquals(0, guns.getAdapter().getItemCount());
    }

    @Test
    public void withoutADeviceTheAllowanceDialogComesBeforeAnything() {
        // The second user has no device.
        loginSecondUser();
        openStations();
        openBooking("中石化长安街站");
        pick("汽油", "92#", "1号");
        view().findViewById(R.id.bt_confirm).performClick();
        // Confirm shows RefuelPermisstionDialog instead of opening checkout, and no activity
        // starts.
        await(() -> dialog() instanceof RefuelPermisstionDialog && dialog().isShowing());
        assertEquals("您的账号尚未绑定设备", text(dialog().getWindow().getDecorView(), R.id.tv_status));
        assertEquals("优惠加油额度已用完", text(dialog().getWindow().getDecorView(), R.id.tv_count));
        assertEquals("购买套餐", text(dialog().getWindow().getDecorView(), R.id.tv_left));
        assertNull(shadowOf(a).getNextStartedActivity());

        // The contact button opens an action sheet with a phone number; dismissing it leaves the
        // page ready for another confirm.
        dialog().findViewById(R.id.tv_contact).performClick();
        await(() -> dialog() instanceof ActionSheetDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("4000000000"));
        dialog().dismiss();

        view().findViewById(R.id.bt_confirm).performClick();
        await(() -> dialog() instanceof RefuelPermisstionDialog && dialog().isShowing());
        // The dialog's left button opens the package purchase page in the web view.
        dialog().findViewById(R.id.tv_left).performClick();
        assertTrue(nextWebUrl().startsWith("https://app.example/bdservices/pages/service-detail/service-detail?mealId=3"));
    }
}
