/*
 * Tests the mine screen and the screens behind it in a `MainActivity` built by Robolectric.
 * `openMine` must run first: it fills `controller`, `main` and `host`, then goes from the home
 * screen to the mine screen. After each click, `tap` and `tapText` drain the main looper, so
 * posted work finishes before the next check, and `current()` always reads the fragment on top of
 * the nav host. The tests cover the counts and entries, profile edits saved on the server, an
 * avatar upload from a picked picture, WeChat bind and unbind, logout, paged coupon tabs with QR
 * details, and the share, certificate, about and device screens.
 */
package com.quararia.fingertip.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.Screens;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.account.ChangePwdActivity;
import com.quararia.fingertip.ui.index.EditInfoFragment;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.util.SPUtils;
import com.quararia.fingertip.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class MineFragmentTest extends AppTestBase {
    /**
     * Kept so a test can pause and resume the activity around another one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private NavHostFragment host;

    /**
     * Waits for the index screen to have a view before tapping the head picture, then waits until
     * the mine screen shows the loaded user name.
     */
    private void openMine() {
        login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        await(() -> current() instanceof IndexFragment && current().getView() != null);
        tap(R.id.iv_headpic);
        await(() -> current() instanceof MineFragment && text(R.id.tv_name).equals("张伟"));
    }

    /**
     * Waits for both the expected fragment class and its view, so the helpers that read the view
     * can run right after.
     */
    private void open(int id, Class<?> screen) {
        tap(id);
        await(() -> screen.isInstance(current()) && current().getView() != null);
    }

    private NavController nav() {
        return host.getNavController();
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Idling the main looper after the click runs the posted navigation and UI work before the
     * caller goes on.
     */
    private void tap(int id) {
        current().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the view with this id is not a `TextView`.
     */
    private String text(int id) {
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks every `TextView` in the tree whose whole text matches, not just the first one.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) root.performClick();
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if no dialog has been shown yet.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Needs a `BitmapDrawable`; the pixels are copied row by row, with a stride equal to the
     * width, then binarized and decoded by ZXing, which throws if no QR code is found.
     */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void mineShowsUserCarAndCountsAndOpensEveryEntry() {
        openMine();
        // Waits for the mileage figure, two services used and two unused coupons.
        await(() -> text(R.id.tv).equals("1280") && text(R.id.tv_service_count).equals("已享受2个服务")
                && text(R.id.tv_coupon_no).equals("2"));
        View view = current().getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_coupon_no).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_share).getVisibility());

        // The head picture and the settings icon both open `informationFragment`.
        int[][] entries = {{R.id.c_coupon, R.id.couponFragment}, {R.id.iv_share, R.id.shareFragment},
                {R.id.headpic, R.id.informationFragment}, {R.id.iv_setting, R.id.informationFragment},
                {R.id.tv_feedback, R.id.feedbackFragment}, {R.id.tv_about, R.id.abountFragment},
                {R.id.tv_cert, R.id.certFragment}, {R.id.tv_explain, R.id.deviceExplainFragment},
                {R.id.tv_insuranceSearch, R.id.insuranceSearchFragment}, {R.id.tv_garage, R.id.carSettingFragment},
                {R.id.c_count, R.id.webViewFragment}};
        for (int[] e : entries) {
            current().getView().findViewById(e[0]).performClick();
            // The destination is checked right after the click with no wait, so these navigations
            // happen synchronously.
            assertEquals(e[1], nav().getCurrentDestination().getId());
            nav().popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
            await(() -> current() instanceof MineFragment);
        }
        tap(R.id.tv_my_service);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The service page opens in a web activity, with the token in the query of its URL.
        assertTrue(intent.getStringExtra("url").startsWith("https://app.example/bdservices/?token="));
    }

    @Test
    public void profileFieldsAreSavedOnTheServer() {
        openMine();
        open(R.id.headpic, InformationFragment.class);
        await(() -> text(R.id.tv_sex).equals("男") && text(R.id.tv_birthday).equals("1990-05-01")
                && text(R.id.tv_address).equals("北京朝阳") && text(R.id.tv_email).equals("zw@example.com"));

        open(R.id.container_name, EditInfoFragment.class);
        assertEquals("修改昵称", text(R.id.tv_title));
        ((EditText) current().getView().findViewById(R.id.et)).setText("老张");
        tap(R.id.tv_right);
        await(() -> current() instanceof InformationFragment && text(R.id.tv_name).equals("老张"));

        tap(R.id.container_sex);
        ((ListView) find(dialog(), ListView.class)).performItemClick(null, 1, 1);
        await(() -> text(R.id.tv_sex).equals("女"));

        tap(R.id.container_birthday);
        // `DatePicker` months start at 0, so month 0, day 2 of 2000 shows as 2000-01-02.
        find(dialog(), DatePicker.class).updateDate(2000, 0, 2);
        tapText(dialog(), "确定");
        await(() -> text(R.id.tv_birthday).equals("2000-01-02"));

        // a fresh load from the server on the mine screen shows the saved name
        tap(R.id.iv_back);
        await(() -> current() instanceof MineFragment && text(R.id.tv_name).equals("老张"));
    }

    private String headImgUrl() {
        // Reads the head picture URL held in the information screen's view model for the loaded
        // customer.
        return ((InformationFragment) current()).mainViewModel.getCustomerCarProduct(false).getValue().getData().getCustomer().getHeadImgUrl();
    }

    /**
     * Reads the source bitmap's pixel at its middle; for a 30×20 picture that is (15, 10).
     */
    private int headpicCentre(int id) {
        Bitmap b = ((RoundedDrawable) ((ImageView) current().getView().findViewById(id)).getDrawable()).getSourceBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsAPickedPictureUploadedToTheFileHost() throws Exception {
        openMine();
        open(R.id.headpic, InformationFragment.class);
        await(() -> text(R.id.tv_sex).equals("男"));
        tap(R.id.container_headpic);
        // The picker intent is captured once and answered twice, first cancelled and then with a
        // file.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled pick must not ask the server for upload credentials.
        assertFalse(server.seen.contains("/swzapp/common/getSts"));

        // the gallery answers with a black picture
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // A new `TYPE_INT_RGB` image starts with every pixel at zero, so it is all black.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), jpg.toByteArray());
        tap(R.id.container_headpic);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload is done once the head picture URL has changed from its starting value.
        await(() -> !"head/1.png".equals(headImgUrl()));
        String path = "/" + headImgUrl();
        // The file host must hold exactly the picked JPEG bytes at the new path.
        assertArrayEquals(jpg.toByteArray(), server.file(path));
        await(() -> server.seen.contains(path) && headpicCentre(R.id.headPic) == Color.BLACK);
        tap(R.id.iv_back);
        await(() -> current() instanceof MineFragment && headpicCentre(R.id.headpic) == Color.BLACK);
    }

    @Test
    public void wechatBindsThroughWeChatsAnswerAndUnbinds() {
        openMine();
        open(R.id.headpic, InformationFragment.class);
        await(() -> text(R.id.tv_wx).equals("未绑定"));
        tap(R.id.container_wx);
        // With no WeChat app present, the tap only shows a "WeChat not installed" toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        Intent answer = Screens.weChatAnswer(app, "wx-auth-code");
        // The pause and resume bracket the `WXEntryActivity` run, as when the user leaves for
        // WeChat and comes back with its answer.
        controller.pause();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        await(entry::isFinishing);
        controller.resume();
        await(() -> text(R.id.tv_wx).equals("已绑定"));

        tap(R.id.container_wx);
        // Confirming the dialog unbinds the account.
        tapText(dialog(), "确定");
        await(() -> text(R.id.tv_wx).equals("未绑定"));
    }

    @Test
    public void informationOpensItsEntriesAndLogsOut() {
        openMine();
        open(R.id.headpic, InformationFragment.class);
        tap(R.id.tv_resetPwd);
        assertEquals(ChangePwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        open(R.id.tv_about, AboutFragment.class);
        tap(R.id.iv_back);
        await(() -> current() instanceof InformationFragment);

        // Confirming logout starts the login activity, finishes the main one, stores an empty
        // token and sets the application token to null.
        tap(R.id.bt_logout);
        tapText(dialog(), "确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getToken(app));
        assertNull(MyApplication.getToken());
    }

    /**
     * Finds the coupon tab page whose `tag` argument matches; it returns null if there is none,
     * and throws if a child fragment has no arguments.
     */
    private CouponItemFragment page(int tag) {
        for (Fragment f : current().getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("tag") == tag) return (CouponItemFragment) f;
        return null;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    private static SmartRefreshLayout refresh(Fragment page) {
        return page.getView().findViewById(R.id.smartRefreshLayout);
    }

    @Test
    public void couponTabsPageTheServersCouponsAndDetailShowsQrCode() throws Exception {
        openMine();
        open(R.id.c_coupon, CouponFragment.class);
        SlidingTabLayout tabs = current().getView().findViewById(R.id.tab);
        // The tab titles carry the server's counts: 2 unused, 16 used and 1 expired.
        await(() -> tabs.getTitleView(1).getText().toString().equals("已使用(16)"));
        assertEquals("未使用(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTitleView(2).getText().toString());
        await(() -> list(page(1)).getAdapter() != null && list(page(3)).getAdapter() != null);
        // Tag 1 is the unused list with 2 rows, and tag 3 the expired list with 1 row.
        assertEquals(2, list(page(1)).getAdapter().getItemCount());
        assertEquals(1, list(page(3)).getAdapter().getItemCount());

        tabs.getTitleView(1).performClick();
        CouponItemFragment used = page(2);
        // Used coupons come 15 per page, so one load more brings 16.
        await(() -> list(used).getAdapter() != null && list(used).getAdapter().getItemCount() == 15);
        refresh(used).autoLoadmore();
        await(() -> list(used).getAdapter().getItemCount() == 16);
        refresh(used).autoLoadmore();
        // After the short second page, load more is refused.
        assertFalse(refresh(used).autoLoadmore());
        // a pull to refresh starts again at page 1, and the later page loads again
        refresh(used).autoRefresh();
        await(() -> !refresh(used).isRefreshing() && list(used).getAdapter().getItemCount() == 15);
        // After the refresh, load more is allowed again and brings back the 16th row.
        assertTrue(refresh(used).autoLoadmore());
        await(() -> list(used).getAdapter().getItemCount() == 16);

        list(used).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> current() instanceof CouponDetailFragment && ((ImageView) current().getView().findViewById(R.id.iv_code)).getDrawable() != null);
        assertEquals("卡券号: CP0003", text(R.id.tv_coupon_no));
        // The QR text is the coupon number followed by a second comma-separated field.
        assertEquals("CP0003,5120", qr(current().getView().findViewById(R.id.iv_code)));
        // The state mark shows on a used coupon and is hidden on an unused one, as checked further
        // down.
        assertEquals(View.VISIBLE, current().getView().findViewById(R.id.iv_state).getVisibility());
        tap(R.id.iv_back);
        await(() -> current() instanceof CouponFragment && page(2).getView() != null);
        // back from the detail the list keeps its pages, with no row twice
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, list(page(2)).getAdapter().getItemCount());

        tabs.getTitleView(0).performClick();
        // The first row of the unused tab opens coupon CP0001.
        list(page(1)).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> current() instanceof CouponDetailFragment && ((ImageView) current().getView().findViewById(R.id.iv_code)).getDrawable() != null);
        assertEquals("保养代金券", text(R.id.tv_coupon_desc));
        assertEquals("CP0001,8391", qr(current().getView().findViewById(R.id.iv_code)));
        assertEquals(View.GONE, current().getView().findViewById(R.id.iv_state).getVisibility());
    }

    @Test
    public void shareCertAboutAndDeviceExplainShowTheirContent() throws Exception {
        openMine();
        await(() -> current().getView().findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        open(R.id.iv_share, ShareFragment.class);
        await(() -> ((ImageView) current().getView().findViewById(R.id.iv_qr)).getDrawable() != null);
        // The share QR code holds the download link for shop 1.
        assertEquals("https://download.example/app?fsShopId=1", qr(current().getView().findViewById(R.id.iv_qr)));
        tap(R.id.bt_wx_session);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_back);

        await(() -> current() instanceof MineFragment);
        open(R.id.tv_cert, CertFragment.class);
        // The certificate lists the owner, the plate and the device with its number.
        assertTrue(texts(current().getView()).contains("车主: 张伟\n车牌号: 京A12345\n设备: 北斗天使 860000000000001"));
        tap(R.id.iv_back);

        await(() -> current() instanceof MineFragment);
        open(R.id.tv_about, AboutFragment.class);
        assertTrue(texts(current().getView()).contains("版本号: 1"));
        tap(R.id.tv_check_update);
        // The update check answers that this is already the latest version.
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.iv_back);

        await(() -> current() instanceof MineFragment);
        open(R.id.tv_explain, DeviceExplainFragment.class);
        assertTrue(texts(current().getView()).contains("设防后车辆被移动或震动"));
    }
}
