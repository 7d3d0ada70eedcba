/*
 * Drives the car list and car detail screens against the seeded server. The tests edit a car's
 * model and shop and then save a new plate. They move the default mark between two cars and unbind
 * one, and they amend mileage from the home screen. Each test starts a fresh MainActivity, taps by
 * visible text, and checks toasts and the note beside each list row.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quararia.fingertip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CarSettingFragmentTest extends CarScreens {

    private void openCarList() {
        // The list is reached from the default car's map, through its tv_carChange.
        openCarMap("京A12345");
        view(R.id.tv_carChange).performClick();
        awaitScreen(R.id.carSettingFragment);
    }

    private String note(String row) {
        await(() -> find(current().getView(), row) != null);
        // A row's note is the tv_desc in the parent of the row's title text: 默认车辆 for the default
        // car, 设为默认 for the others.
        return ((TextView) ((View) find(current().getView(), row).getParent()).findViewById(R.id.tv_desc)).getText().toString();
    }

    @Test
    public void editCarThroughBrandSeriesModelAndShop() {
        login();
        openCarList();
        // A row label is the plate, two spaces, then brand and series, and it must match exactly.
        tap("京B67890  丰田 卡罗拉");
        awaitScreen(R.id.carDetailFragment);
        tap("丰田 卡罗拉 1.2T 先锋版");
        awaitScreen(R.id.carBrandFragment);
        tap("大众");
        tap("帕萨特");
        awaitScreen(R.id.carModelFragment);
        tap("330TSI 精英版");
        awaitScreen(R.id.carDetailFragment);
        tap("华通丰田4S店");
        awaitScreen(R.id.carShopListFragment);
        tap("恒信大众4S店");
        awaitScreen(R.id.carDetailFragment);
        await(() -> find(current().getView(), "大众 帕萨特 330TSI 精英版") != null && find(current().getView(), "恒信大众4S店") != null);

        EditText plate = view(R.id.et_car_num);
        // An empty plate is refused with a toast that is checked at once, without waiting, before
        // a valid plate is tried.
        plate.setText("");
        tap("保存");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        plate.setText("京B67891");
        tap("保存");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carSettingFragment);
        // The saved row is found by the new plate and the new brand and series, and it is still
        // not the default.
        assertEquals("设为默认", note("京B67891  大众 帕萨特"));
    }

    @Test
    public void setDefaultCarThenUnbindACar() {
        login();
        openCarList();
        assertEquals("默认车辆", note("京A12345  大众 朗逸"));
        tap("设为默认");
        // The only 设为默认 on the list belongs to 京B67890; tapping it moves the mark, so the notes of
        // the two rows swap.
        await(() -> note("京B67890  丰田 卡罗拉").equals("默认车辆"));
        assertEquals("设为默认", note("京A12345  大众 朗逸"));
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carMapFragment);
        // The map then follows the new default car's plate.
        await(() -> ((TextView) view(R.id.tv_carInfo)).getText().toString().equals("京B67890"));
        view(R.id.tv_control).performClick();
        awaitScreen(R.id.phoneControlFragment);

        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carMapFragment);
        view(R.id.tv_carChange).performClick();
        awaitScreen(R.id.carSettingFragment);
        tap("京A12345  大众 朗逸");
        awaitScreen(R.id.carDetailFragment);
        tap("解绑车辆");
        // Unbinding asks for confirmation in a dialog, so the tap goes through tapInDialog.
        tapInDialog("确定");
        awaitScreen(R.id.carSettingFragment);
        await(() -> find(current().getView(), "京A12345  大众 朗逸") == null);
        assertNotNull(find(current().getView(), "京B67890  丰田 卡罗拉"));
    }

    @Test
    public void amendMileageShowsOnTheHomeScreen() {
        login();
        startMain();
        await(() -> ((TextView) view(R.id.tv_mileage)).getText().toString().equals("12680"));
        view(R.id.tv_mileage).performClick();
        awaitScreen(R.id.amendMileageFragment);
        // Confirming with an empty field gives 请输入里程 and stays on the screen.
        tap("确定");
        assertEquals("请输入里程", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_mileage)).setText("20000");
        // A valid value returns to the home screen, which then shows 20000.
        tap("确定");
        awaitScreen(R.id.indexFragment);
        assertEquals("里程已修正", ShadowToast.getTextOfLatestToast());
        await(() -> ((TextView) view(R.id.tv_mileage)).getText().toString().equals("20000"));
    }
}
