/*
 * Tests the refuel order list and the invoicing built on it: paging, an unpaid order in a recycled
 * row, choosing orders, issuing an invoice, and resending it from its record. Each test opens the
 * stations through RefuelTestBase, then the orders through the top-right button, and that same
 * button leads on to invoicing and then to the invoice records. Orders come from the server, some
 * added by the test itself before login, and every step that waits on the network polls with
 * await.
 */
package com.quararia.fingertip.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class InvoiceFragmentTest extends RefuelTestBase {

    private RecyclerView rv() {
        // Looked up on each call, since every fragment in the flow has its own list under this id.
        return view().findViewById(R.id.rv);
    }

    private void openOrders() {
        view().findViewById(R.id.tv_right).performClick();
        // Waits for rows too, so callers read a loaded list.
        await(() -> current() instanceof RefuelOrderFragment && rv().getChildCount() > 0);
    }

    private void toast(String text) {
        // Polls, as the toast follows a network answer.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersAreListedPageByPage() {
        // The second user's orders: five on the first page and six in all.
        loginSecondUser();
        openStations();
        openOrders();
        assertEquals(5, rv().getAdapter().getItemCount());
        assertTrue(texts(rv()).contains("CZB0106"));
        SmartRefreshLayout refresh = view().findViewById(R.id.smartRefreshLayout);
        // Load-more adds one order, making six.
        refresh.autoLoadmore();
        await(() -> rv().getAdapter().getItemCount() == 6 && !refresh.isLoading());
        // A further load-more ends without adding rows, since nothing is left.
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        assertEquals(6, rv().getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w400dp-h500dp")
    public void anUnpaidOrderScrolledIntoAPaidOnesRowOffersCancelAndPay() {
        // Adds three unpaid orders for the first user before login, so they list alongside the
        // seed orders.
        for (int day = 1; day <= 3; day++)
            server.insert("czbOrders", StubServer.obj("orderId", "CZB001" + day, "phone", PHONE, "gasName", "中石化长安街站",
                    "oilNo", "92#", "amountPay", "100.00", "orderTime", "2020-01-0" + day + " 08:00:00", "orderStatusName", "待支付"));
        login();
        openStations();
        openOrders();
        // On this short screen the last row is bound into a paid order's recycled row.
        for (int i = 0; i < 30; i++) rv().scrollBy(0, 100);
        // The row bound at adapter position 4 must show the unpaid status and a visible pay
        // button, whatever its recycled view showed before.
        View last = rv().findViewHolderForAdapterPosition(4).itemView;
        assertEquals("待支付", text(last, R.id.tv_status));
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void invoiceSomeOrdersThenFindTheInvoiceAndSendItAgain() {
        login();
        openStations();
        openOrders();
        view().findViewById(R.id.tv_right).performClick();
        // Top-right on the orders opens invoicing, which lists two orders.
        await(() -> current() instanceof InvoiceFragment && rv().getChildCount() == 2);
        View bar = view().findViewById(R.id.c);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Confirming with nothing chosen is refused with a toast.
        view().findViewById(R.id.bt_confirm).performClick();
        toast("请至少选择一张订单");

        // Clicking a row selects it, and the bar sums the count and amount.
        row(rv(), "¥192.0").performClick();
        assertEquals("1张订单，共192.00元", text(bar, R.id.tv_dec));
        CheckBox all = bar.findViewById(R.id.checkbox);
        // Select all sums both orders, 192 plus 285 giving 477.00; a second click clears
        // everything.
        all.performClick();
        assertEquals("2张订单，共477.00元", text(bar, R.id.tv_dec));
        all.performClick();
        assertEquals("0张订单，共0.00元", text(bar, R.id.tv_dec));
        // Waits for the rows again before clicking one.
        await(() -> rv().getChildCount() == 2);
        row(rv(), "¥192.0").performClick();
        view().findViewById(R.id.bt_confirm).performClick();
        await(() -> current() instanceof InvoiceStepFragment);
        // The step page shows the chosen total with two decimals.
        assertEquals("¥192.00", text(view(), R.id.tv_value));

        // Without a title and email the invoice is refused.
        view().findViewById(R.id.bt_confirm).performClick();
        toast("请填写抬头和邮箱");
        ((EditText) view().findViewById(R.id.et_name)).setText("北京某某科技有限公司");
        ((EditText) view().findViewById(R.id.et_tax_no)).setText("91110000MA01234567");
        ((EditText) view().findViewById(R.id.et_email)).setText("zw@example.com");
        view().findViewById(R.id.bt_confirm).performClick();
        // Success moves on to the records, which hold the new invoice.
        toast("开票成功");
        await(() -> current() instanceof InvoiceRecordFragment && rv().getChildCount() == 1);
        assertEquals("北京某某科技有限公司", text(rv().getChildAt(0), R.id.tv_has_invoice_title));
        assertEquals("¥192.0", text(rv().getChildAt(0), R.id.tv_has_invoice_amount));

        // Back on the orders, the invoiced one is no longer offered.
        view().findViewById(R.id.iv_back).performClick();
        await(() -> current() instanceof RefuelOrderFragment);
        view().findViewById(R.id.tv_right).performClick();
        await(() -> current() instanceof InvoiceFragment && rv().getChildCount() == 1);
        assertTrue(texts(rv()).contains("¥285.0"));
        assertFalse(texts(rv()).contains("¥192.0"));

        // Top-right on invoicing opens the records.
        view().findViewById(R.id.tv_right).performClick();
        await(() -> current() instanceof InvoiceRecordFragment && rv().getChildCount() == 1);
        rv().getChildAt(0).performClick();
        await(() -> current() instanceof InvoiceDetailFragment);
        // The detail text lists title, tax number and amount on separate lines.
        assertTrue(text(view(), R.id.tv_info).contains("发票抬头：北京某某科技有限公司\n税号：91110000MA01234567\n金额：¥192.0"));
        EditText email = view().findViewById(R.id.et_email);
        assertEquals("zw@example.com", email.getText().toString());
        // An empty email is refused, and a filled one is sent.
        email.setText("");
        view().findViewById(R.id.bt_resend).performClick();
        toast("请填写邮箱");
        email.setText("finance@example.com");
        view().findViewById(R.id.bt_resend).performClick();
        toast("发送成功");
    }
}
