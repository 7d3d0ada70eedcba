// SKELETON
package com.quararia.fingertip.ui.car;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PurifierWindow extends LinearLayout {
    public interface OnButtonClick {
        void onConfirm(String dateTime);

        void oncancel();

        void onChangeMode(String mode);
    }

    public PurifierWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
    }

    public void showOrHide() {
    }

    public String getMode() {
        return null;
    }

    public void setMode(boolean on, String mode) {
    }
}
