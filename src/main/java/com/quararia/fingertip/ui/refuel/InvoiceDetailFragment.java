/*
 * Shows one invoice that arrives as JSON in the fragment arguments and lets the user send it by
 * email again. initView decodes the invoice and fills one multi-line text from its buyer, tax
 * number, amount, status, orders, serial number and creation time. It prefills the email field
 * with the buyer's address. The resend button calls repeatSendEmail with the view model's stored
 * token, the invoice's serial number and the trimmed text of the email field. Whatever the reply
 * is, its message is shown as a toast.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.czb.CzbHasInvoice;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import javax.inject.Inject;

/**
 * One issued invoice; it can be sent again to the address typed in.
 */
public class InvoiceDetailFragment extends BaseFragment {
    @Inject
    RefuelViewModel refuelViewModel;

    /**
     * Decoded once in initView and used both for the display and for the serial number in every
     * resend.
     */
    private CzbHasInvoice.Invoice invoice;
    private EditText etEmail;

    @Override
    public int layoutId() {
        return R.layout.fragment_invoice_detail;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View view = mHolder.getWrapper();
        ((TextView) view.findViewById(R.id.tv_title)).setText("发票详情");
        view.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // The caller must pass the invoice JSON under the key "hasInvoice"; the lines that follow
        // depend on a decoded invoice.
        invoice = new Gson().fromJson(getArguments().getString("hasInvoice"), CzbHasInvoice.Invoice.class);
        ((TextView) view.findViewById(R.id.tv_info)).setText("发票抬头：" + invoice.getBuyerName()
                + "\n税号：" + invoice.getBuyerTaxNo()
                + "\n金额：¥" + invoice.getAmount()
                + "\n状态：" + invoice.getStatus()
                + "\n订单：" + invoice.getOrders()
                + "\n流水号：" + invoice.getSerialNo()
                + "\n开票时间：" + invoice.getCreateTime());
        etEmail = view.findViewById(R.id.et_email);
        // Starts with the buyer's email, but the user can edit it before resending.
        etEmail.setText(invoice.getBuyerEmail());
        // The address is read when the button is tapped and trimmed, so edits made after the
        // screen opened are used.
        view.findViewById(R.id.bt_resend).setOnClickListener(v ->
                refuelViewModel.repeatSendEmail(refuelViewModel.getCzbToken(), invoice.getSerialNo(), etEmail.getText().toString().trim())
                        .observe(getViewLifecycleOwner(), observer));
        return true;
    }

    /**
     * The message is shown for successful and failed replies alike; a null reply shows nothing.
     */
    Observer<BaseResponse> observer = response -> {
        if (response != null) showToast(response.getMsg());
    };

    /**
     * Left empty because the content comes from the arguments and no request is made on load.
     */
    @Override
    public void onLoadRetry() {
    }
}
