/*
 * Covers the devices of a car. A seed user with no car adds one through the brand, series, model
 * and shop pickers, then binds a device from the map through the add-device dialog. The seeded
 * user moves the default device, unbinds another, and uses the photo controls that the map then
 * shows. In the dialog, each empty or wrong field gives its own toast and the dialog stays open.
 * Device rows are found by their number text.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quararia.fingertip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DeviceInformationFragmentTest extends CarScreens {

    private CheckBox defaultBox(String equipNum) {
        await(() -> find(current().getView(), equipNum) != null);
        // The checkbox is looked up in the parent of the number's text, so it belongs to that
        // device's row; the wait first lets the list load.
        return ((View) find(current().getView(), equipNum).getParent()).findViewById(R.id.cb_device_default);
    }

    @Test
    public void newUserAddsACarAndBindsADeviceFromTheMap() {
        loginAs("13800000002", "654321");
        startMain();
        // With no car, tv_car_num shows 添加车辆 and its tap opens the add-car screen instead of the
        // map.
        await(() -> ((TextView) view(R.id.tv_car_num)).getText().toString().equals("添加车辆"));
        view(R.id.tv_car_num).performClick();
        awaitScreen(R.id.addCarFragment);
        // An empty plate is refused even before a model is picked.
        tap("保存");
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_car_num)).setText("京C11111");
        view(R.id.tv_model).performClick();
        awaitScreen(R.id.carBrandFragment);
        tap("丰田");
        tap("卡罗拉");
        awaitScreen(R.id.carModelFragment);
        tap("1.2T 先锋版");
        awaitScreen(R.id.addCarFragment);
        view(R.id.tv_shop).performClick();
        awaitScreen(R.id.carShopListFragment);
        tap("华通丰田4S店");
        awaitScreen(R.id.addCarFragment);
        // The picked brand, series and model show together as a single text.
        await(() -> find(current().getView(), "丰田 卡罗拉 1.2T 先锋版") != null);
        tap("保存");
        awaitScreen(R.id.indexFragment);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        await(() -> ((TextView) view(R.id.tv_car_num)).getText().toString().equals("京C11111"));

        // no device yet: the map offers binding one
        view(R.id.tv_car_num).performClick();
        awaitScreen(R.id.carMapFragment);
        // With no device, the info panel stays gone.
        await(() -> view(R.id.c_info).getVisibility() == View.GONE);
        view(R.id.tv_control).performClick();
        // Here tv_control opens a dialog instead of the control screen, and its tv_service leads
        // to the car detail.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service).performClick();
        awaitScreen(R.id.carDetailFragment);
        tap("添加设备");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The number is checked first, then the code; these local toasts are asserted at once,
        // while the wrong-code toast below comes from the server and is waited for.
        assertEquals("设备号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_equipNum)).setText("860000000000004");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        await(() -> "激活码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.et_code)).setText("886622");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // On success the dialog closes, and the new device's row must appear.
        await(() -> !dialog.isShowing());
        defaultBox("860000000000004");

        // the new device is the car's only one: the map reaches it, and it is offline
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carMapFragment);
        CarMapFragment map = (CarMapFragment) current();
        // Waits until the map's device view model holds a value for getActualMessage(0L, false,
        // false) before checking the info panel.
        await(() -> map.deviceViewModel.getActualMessage(0L, false, false).getValue() != null);
        assertEquals(View.VISIBLE, view(R.id.c_info).getVisibility());
        view(R.id.tv_control).performClick();
        // With the device offline, the control tap gives 设备不在线 instead of opening a screen.
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setDefaultDeviceUnbindAnotherAndTakeAPhoto() {
        login();
        openCarMap("京A12345");
        view(R.id.tv_carChange).performClick();
        awaitScreen(R.id.carSettingFragment);
        tap("京A12345  大众 朗逸");
        awaitScreen(R.id.carDetailFragment);
        tap("设备信息");
        // 860000000000001 starts as the default device.
        assertTrue(defaultBox("860000000000001").isChecked());
        defaultBox("860000000000002").performClick();
        await(() -> defaultBox("860000000000002").isChecked());
        // Checking 002 must uncheck 001; 001's delete button is then found through its row, as in
        // defaultBox, and asks for confirmation.
        assertTrue(!defaultBox("860000000000001").isChecked());
        ((View) find(current().getView(), "860000000000001").getParent()).findViewById(R.id.tv_device_delete).performClick();
        tapInDialog("确定");
        await(() -> find(current().getView(), "860000000000001") == null);

        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carSettingFragment);
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carMapFragment);
        // the dashcam has the single photo control instead of the control panel
        await(() -> view(R.id.c_take_photo).getVisibility() == View.VISIBLE);
        // For this device tv_control is hidden.
        assertEquals(View.GONE, view(R.id.tv_control).getVisibility());
        await(() -> view(R.id.bt_pic).getVisibility() == View.VISIBLE);
        tap("远程拍照");
        // After 远程拍照, the label shows the upload text, and tapping the control again repeats that
        // text as a toast.
        assertEquals("照片上传中…", ((TextView) view(R.id.tv_takePhoto)).getText().toString());
        view(R.id.c_take_photo).performClick();
        assertEquals("照片上传中…", ShadowToast.getTextOfLatestToast());
        // Runs the tasks posted to the main looper, such as the one that re-enables taps, before
        // 报警 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap("报警");
        awaitScreen(R.id.alarmRecordYearFragment);
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.carMapFragment);
        view(R.id.bt_pic).performClick();
        // bt_pic opens the recorder photo screen, just as 报警 opened the alarm record screen.
        awaitScreen(R.id.recorderPicFragment);
    }
}
