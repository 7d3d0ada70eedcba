/*
 * A full-width bottom popup that shows a price and reports which of its two pay options was
 * tapped, as 1 or 2, through a listener the caller sets. The price is set on every show, so one
 * window can be reused for different amounts.
 */
package com.quararia.fingertip.ui.trip;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.xh.baselibrary.callback.OnClickListener;

/**
 * Pay-method sheet: shows the price and reports 1 for WeChat Pay, 2 for Alipay.
 */
public class PayPopupWindow extends PopupWindow {
    private TextView tvPrice;
    private OnClickListener<Integer> onClickListener;

    public PayPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_pay, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside touches to dismiss a popup; the zero color
        // keeps that background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        tvPrice = getContentView().findViewById(R.id.tv_price);
        getContentView().findViewById(R.id.tv_wechat).setOnClickListener(v -> pick(1));
        getContentView().findViewById(R.id.tv_alipay).setOnClickListener(v -> pick(2));
    }

    private void pick(int type) {
        // A tap that comes before any listener is set is ignored.
        if (onClickListener != null) {
            onClickListener.onItemClick(type);
        }
    }

    public void setOnClickListener(OnClickListener<Integer> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sets the price first and then shows the sheet at the bottom of the parent's window with no
     * offset.
     */
    public void showAtLocation(View parent, String price) {
        tvPrice.setText(price);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
