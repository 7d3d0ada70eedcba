/*
 * Builds a dialog from dialog_refuel_permission with the MyDialog style. It keeps the status,
 * count and left text views, and routes the two button taps to the supplied callback.
 */
package com.quararia.fingertip.ui.refuel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;

/**
 * Tells a user without a usable device why discounted refuelling is limited; the left button
 * passes on, the right one contacts the service.
 */
public class RefuelPermisstionDialog extends Dialog {
    /**
     * onPass answers the left text view and onConact the contact view; the dialog does not dismiss
     * itself on either.
     */
    public interface OnButtonClick {
        void onConact();

        void onPass();
    }

    private TextView tvStatus, tvCount, tvLeft;

    public RefuelPermisstionDialog(Context context, OnButtonClick onButtonClick) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refuel_permission, null, false);
        tvStatus = view.findViewById(R.id.tv_status);
        tvCount = view.findViewById(R.id.tv_count);
        tvLeft = view.findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(v -> onButtonClick.onPass());
        view.findViewById(R.id.tv_contact).setOnClickListener(v -> onButtonClick.onConact());
        setContentView(view);
    }

    /**
     * The setters only change text and may be called before or after show.
     */
    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setCount(String count) {
        tvCount.setText(count);
    }

    public void setStatus(String status) {
        tvStatus.setText(status);
    }
}
