/*
 * Robolectric tests that drive the trip section through its screens. Each test starts TripActivity
 * and uses the helpers to find the fragment on show inside the navigation host, tap views, list
 * rows, tabs and dialog buttons, and read the text on screen. After each step the main looper is
 * idled, so that navigation, server answers and toasts have landed before the next check. Payments
 * run through the pay popup. A WeChat answer is fed to WXPayEntryActivity, and the application's
 * pending-order LiveData shows whether an order is still waiting. Every helper reads the activity
 * field, so each test must first call open(), or log in and build the activity itself.
 */
package com.quararia.fingertip.ui.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.ui.refuel.FindCarDialog;
import com.quararia.fingertip.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Predicate;

import stubserver.StubServer;

public class TripTest extends AppTestBase {
    /**
     * Set by open() or by the restore test, and replaced when the activity is rebuilt. All view
     * lookups go through its fragment manager.
     */
    private TripActivity activity;

    /** Opens the trip section as the home screen's trip entry does, logged in. */
    private void open() {
        login();
        activity = Robolectric.buildActivity(TripActivity.class, new Intent(app, TripActivity.class)).setup().get();
        // Two card-type rows means the index screen has received its data, so the tests can start
        // tapping.
        await(() -> rows(R.id.rv_card_type) == 2);
    }

    private NavHostFragment host() {
        // R.id.frame holds the navigation host. The primary navigation fragment of its child
        // manager is the destination now on show.
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        // Idles before each lookup so that pending posts run first. Because await conditions call
        // this helper, each poll also moves looper time forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return current().getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        // Half a second of looper time lets the click's navigation, request callbacks and toasts
        // run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private int rows(int rv) {
        RecyclerView.Adapter adapter = ((RecyclerView) view(rv)).getAdapter();
        // A list without an adapter yet counts as zero rows, so await conditions can poll before
        // the data is bound.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void tapRow(int rv, int position) {
        RecyclerView list = (RecyclerView) view(rv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen or this throws a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String screen() {
        return texts(current().getView());
    }

    /** The page of a tab screen now on show. */
    private Fragment page() {
        // Tab screens keep their pages in the child fragment manager. The first resumed one is
        // taken, and the result is null while none is resumed, which is why callers check page()
        // != null inside await.
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f.isResumed()) return f;
        }
        return null;
    }

    private int pageRows() {
        return ((RecyclerView) page().getView().findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    private View pageRow(int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) page().getView().findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void showTab(int index) {
        ((SlidingTabLayout) view(R.id.tab)).getTitleView(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the view showing this text in the latest dialog. */
    private void tapInDialog(String text) {
        // contentEquals compares by characters, so a button whose text is a span or other
        // CharSequence still matches the given String.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Depth-first, parent before children. Returns the first view that matches, or null when
     * nothing in the tree does.
     */
    private static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void toast(String text) {
        try {
            // If await gives up with an AssertionError, the assertEquals below fails again so that
            // the report shows the expected and the actual toast text.
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Picks a way to pay in the pay popup on show. */
    private void payWith(int way) {
        // The argument is the view id of a payment choice inside the popup, such as R.id.tv_alipay
        // or R.id.tv_wechat.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(way).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private TripCardOrder paying() {
        // Holds the order that is waiting for WeChat's answer. The tests read it as null once a
        // cancel answer has cleared it.
        return ((MyApplication) app).getTripCardOrderMediatorLiveData().getValue();
    }

    /** WeChat's pay answer, delivered to WXPayEntryActivity as WeChat sends it. */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is serialised into a Bundle, the form in which MMessageActV2 carries it to
        // the target activity.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the activity that send() asks to start instead of launching it. The
        // test takes that intent and adds the token extra before building the activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity must finish itself after handling the answer, or this assertion
        // fails.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** WeChat Pay's payment notice, which reaches only the real server: the order paid and its card issued, not yet activated. */
    private void weChatPaid(long orderId) {
        // Locks the server so that the order update and the card insert happen together with
        // respect to any other code that locks on it.
        synchronized (server) {
            JsonObject o = server.byId("tripOrders", orderId), type = server.byId("tripCardTypes", o.get("typeId").getAsLong());
            o.addProperty("status", 1);
            o.addProperty("hasPay", true);
            // The card number is "TC000" followed by the order id, so order 2 gives TC0002, which
            // the last test looks for on the my-cards screen.
            server.insert("tripCards", StubServer.obj("userId", o.get("userId"), "orderId", orderId, "typeId", type.get("id"),
                    "typeName", type.get("name"), "background", type.get("background"), "cardNo", "TC000" + orderId, "status", 0));
        }
    }

    @Test
    public void browseHotSpotsAndCardTypesThenSearchSpotsPageByPage() {
        open();
        assertTrue(screen(), screen().contains("八达岭长城") && screen().contains("京津冀旅游年卡") && screen().contains("¥128"));

        tap(R.id.tv_search);
        assertTrue(current() instanceof TripSpotSearchFragment);
        ((EditText) view(R.id.et_search)).setText("公园");
        tap(R.id.tv_search);
        await(() -> screen().contains("北海公园"));
        // The first result page brings ten rows. One load-more adds the eleventh, and a second
        // load-more leaves the count at 11, showing there is nothing further to load.
        assertEquals(10, rows(R.id.rv));
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(R.id.smartRefreshLayout);
        refresh.autoLoadmore();
        await(() -> rows(R.id.rv) == 11);
        refresh.autoLoadmore();
        assertEquals(11, rows(R.id.rv));

        tapRow(R.id.rv, 0);
        assertTrue(current() instanceof SpotDetailFragment);
        await(() -> screen().contains("北海公园"));
    }

    @Test
    public void spotDetailThenAppointWithAUsableCardThenCancelTheBooking() {
        open();
        tapRow(R.id.rv_hot, 0);
        await(() -> screen().contains("明长城精华段"));
        String s = screen();
        assertTrue(s, s.contains("八达岭长城") && s.contains("北京延庆区") && s.contains("5A,古迹") && s.contains("1/2"));
        SpotDetailFragment spot = (SpotDetailFragment) current();
        // Clicking the third tab's title scrolls the sticky scroll view to that section, so
        // scrollY leaves 0.
        spot.tab.getTitleView(2).performClick();
        assertTrue(spot.stickyScrollView.getScrollY() > 0);
        tap(R.id.tv_call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01069121890", dial.getDataString());
        tap(R.id.tv_location);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FindCarDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tap(R.id.tv_appoint);
        assertTrue(current() instanceof AppointFragment);
        await(() -> rows(R.id.rv) == 1);
        assertTrue(screen().contains("JJJ0101"));
        tap(R.id.bt_confirm);
        toast("请选择旅游卡");
        ((RecyclerView) view(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(R.id.bt_confirm);
        toast("请选择有效的预约日期");
        tap(R.id.tv_date);
        LocalDate today = LocalDate.now();
        ((DatePicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof DatePicker))
                .updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        tapInDialog("确定");
        // The date field must show the ISO form that LocalDate.toString gives, such as 2024-03-09.
        assertEquals(today.toString(), ((TextView) view(R.id.tv_date)).getText().toString());
        tap(R.id.bt_confirm);
        toast("预约成功");
        assertTrue(current() instanceof SpotDetailFragment);

        tap(R.id.iv_back);
        tap(R.id.tv_my_appoint);
        // The my-appointments page lists two records: the new booking and an already used one.
        await(() -> page() != null && pageRows() == 2);
        String records = texts(page().getView());
        assertTrue(records, records.contains("八达岭长城") && records.contains("已预约") && records.contains("已使用"));
        pageRow(0).findViewById(R.id.tv_cancel).performClick();
        tapInDialog("确定");
        toast("已取消预约");
        // Waits until the cancelled booking's status shows and no row is still marked as booked.
        await(() -> texts(page().getView()).contains("已取消") && !texts(page().getView()).contains("已预约"));
        showTab(3);
        // The fourth tab must also list the spot.
        await(() -> texts(page().getView()).contains("八达岭长城"));
    }

    @Test
    public void buyACardTypeWithAlipayAndWeChatThenTheSuccessPageShowsOnce() {
        open();
        tapRow(R.id.rv_card_type, 0);
        TripCardDetailFragment detail = (TripCardDetailFragment) current();
        await(() -> rows(R.id.rv) == 2);
        assertTrue(screen(), screen().contains("京津冀旅游年卡") && screen().contains("有效期:  360天") && screen().contains("颐和园"));
        tapRow(R.id.rv, 1);
        await(() -> screen().contains("清代皇家园林"));
        tap(R.id.iv_back);
        // Coming back from the spot returns to the same fragment instance, not a new one.
        assertTrue(current() == detail);

        tap(R.id.tv_buy);
        // The Alipay PayTask answers unpaid, so the screen stays on the card detail.
        payWith(R.id.tv_alipay);
        assertTrue(current() == detail);
        tap(R.id.tv_buy);
        payWith(R.id.tv_wechat);
        await(() -> paying() != null);
        // The id of the order that WeChat then cancels (-2) is kept, so the next purchase can be
        // told apart from it.
        long cancelled = paying().getId();
        weChatAnswers(-2);
        assertNull(paying());
        assertTrue(current() == detail);

        tap(R.id.tv_buy);
        payWith(R.id.tv_wechat);
        // Waits for a new order, since the cancelled one could otherwise be mistaken for it.
        await(() -> paying() != null && paying().getId() != cancelled);
        TripCardOrder order = paying();
        // The server's paid state is set before the success answer (0) reaches the app.
        weChatPaid(order.getId());
        weChatAnswers(0);
        await(() -> current() instanceof BuySuccessFragment);
        assertTrue(screen(), screen().contains(order.getOrderNo()) && screen().contains("¥128"));
        tap(R.id.bt_done);
        assertTrue(current() == detail);
        tap(R.id.iv_back);
        assertTrue(current() instanceof TripIndexFragment);
        // Opening the card again shows its detail, not the success page a second time.
        tapRow(R.id.rv_card_type, 0);
        assertTrue(current() instanceof TripCardDetailFragment);

        tap(R.id.iv_back);
        tap(R.id.tv_my_order);
        showTab(1);
        // The unpaid tab holds two orders after this test's purchases.
        await(() -> page() != null && pageRows() == 2);
        assertTrue(texts(page().getView()).contains("待支付"));
        showTab(2);
        await(() -> page() != null && texts(page().getView()).contains(order.getOrderNo()));
    }

    @Test
    public void aCardTypeBroughtBackBeforeItsListIsNotForSaleYet() {
        login();
        ActivityController<TripActivity> shown = Robolectric.buildActivity(TripActivity.class, new Intent(app, TripActivity.class)).setup();
        activity = shown.get();
        await(() -> rows(R.id.rv_card_type) == 2);
        tapRow(R.id.rv_card_type, 0);
        // the system ends the app in the background; it comes back on the card, whose list is not loaded
        Bundle state = new Bundle();
        // Runs the activity down to destroyed, saving its state on the way, as the system does to
        // an app in the background.
        shown.pause().stop().saveInstanceState(state).destroy();
        // setup(state) restores the navigation back stack, so the card detail comes back without
        // the index having loaded its list.
        activity = Robolectric.buildActivity(TripActivity.class, new Intent(app, TripActivity.class)).setup(state).get();
        assertTrue(current() instanceof TripCardDetailFragment);
        tap(R.id.tv_buy);
        // No pay popup may open for a card whose list was never loaded.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void myOrdersPayOrCancelAnUnpaidOneThenActivateTheCard() {
        open();
        tap(R.id.tv_buy_card);
        // The buy-card screen lists the card types with their prices.
        assertTrue(screen(), screen().contains("北京公园季卡") && screen().contains("¥45"));
        tapRow(R.id.rv, 1);
        tap(R.id.tv_buy);
        payWith(R.id.tv_alipay);
        tap(R.id.tv_buy);
        // Two Alipay attempts leave two unpaid orders, since the PayTask answers unpaid each time.
        payWith(R.id.tv_alipay);
        tap(R.id.iv_back);
        tap(R.id.iv_back);
        tap(R.id.tv_my_order);
        showTab(1);
        await(() -> page() != null && pageRows() == 2);

        // the later order (the larger order number) goes, so order 2 is paid: the seed's other card has id 2 too
        pageRow(texts(pageRow(0)).compareTo(texts(pageRow(1))) > 0 ? 0 : 1).findViewById(R.id.tv_cancel).performClick();
        tapInDialog("确定");
        toast("订单已取消");
        await(() -> pageRows() == 1);
        pageRow(0).findViewById(R.id.tv_pay).performClick();
        payWith(R.id.tv_alipay);
        // Paying with Alipay again fails the same way, and the order stays listed as unpaid.
        toast("支付未完成");
        assertEquals(1, pageRows());

        pageRow(0).findViewById(R.id.tv_pay).performClick();
        payWith(R.id.tv_wechat);
        await(() -> paying() != null);
        weChatPaid(paying().getId());
        weChatAnswers(0);
        await(() -> current() instanceof BuySuccessFragment);
        tap(R.id.bt_active);
        ((EditText) view(R.id.et_name)).setText("李雷");
        ((EditText) view(R.id.et_id_card)).setText("1101");
        tap(R.id.bt_confirm);
        // A four-digit ID number is refused. The eighteen-character one with a trailing X is then
        // accepted.
        toast("身份证号格式不正确");
        ((EditText) view(R.id.et_id_card)).setText("11010119900101123X");
        tap(R.id.bt_confirm);
        toast("激活成功");
        assertTrue(current() instanceof BuySuccessFragment);
        tap(R.id.bt_done);
        assertTrue(current() instanceof TripCardOrderFragment);
        // Back on the orders screen, the unpaid page no longer lists the season card once it is
        // paid.
        await(() -> page() != null && !texts(page().getView()).contains("北京公园季卡"));

        showTab(2);
        await(() -> page() != null && pageRows() == 2);
        // Row 1 of the paid tab is a card that is already active, so activating it again is
        // refused.
        pageRow(1).findViewById(R.id.tv_active).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((EditText) view(R.id.et_name)).setText("张伟");
        ((EditText) view(R.id.et_id_card)).setText("110105199005011234");
        tap(R.id.bt_confirm);
        toast("该卡已激活");
        tap(R.id.iv_back);
        tap(R.id.iv_back);
        tap(R.id.tv_my_card);
        await(() -> rows(R.id.rv) == 3);
        // Three cards are listed. The newly activated one shows its TC0002 number with the
        // holder's name, and the seed card BJGY0202 shows no holder line.
        assertTrue(screen(), screen().contains("卡号: TC0002\n持卡人: 李雷") && !screen().contains("BJGY0202\n持卡人"));
    }
}
