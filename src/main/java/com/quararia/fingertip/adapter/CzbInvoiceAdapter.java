package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.czb.CzbInvoice;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Refuel orders that can be invoiced. The box shows the order's ticked state; the row tap that
 * flips it belongs to the screen.
 */
public class CzbInvoiceAdapter extends CustomAdapter<CzbInvoice.Invoice> {

    public CzbInvoiceAdapter(Context context, List<CzbInvoice.Invoice> datas) {
        super(context, R.layout.item_czb_invoice, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CzbInvoice.Invoice invoice, int position) {
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(invoice.isIschecked());
        holder.setText(R.id.tv_invoice_gas, invoice.getGasName());
        holder.setText(R.id.tv_invoice_time, invoice.getOrderTime());
        holder.setText(R.id.tv_invoice_amount, "¥" + invoice.getAmountPay());
    }
}
