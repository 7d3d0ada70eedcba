/*
 * Shows each issued invoice's buyer name, amount and creation time as plain text in one row
 * layout.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.czb.CzbHasInvoice;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Invoices already issued: buyer, amount and date.
 */
public class CzbHasInvoiceAdapter extends CustomAdapter<CzbHasInvoice.Invoice> {

    public CzbHasInvoiceAdapter(Context context, List<CzbHasInvoice.Invoice> datas) {
        super(context, R.layout.item_czb_has_invoice, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CzbHasInvoice.Invoice invoice, int position) {
        holder.setText(R.id.tv_has_invoice_title, invoice.getBuyerName());
        // The amount is shown after a yen sign as given, and the time is shown unformatted.
        holder.setText(R.id.tv_has_invoice_amount, "¥" + invoice.getAmount());
        holder.setText(R.id.tv_has_invoice_time, invoice.getCreateTime());
    }
}
