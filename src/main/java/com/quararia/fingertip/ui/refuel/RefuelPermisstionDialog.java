// SKELETON
package com.quararia.fingertip.ui.refuel;

import android.app.Dialog;
import android.content.Context;

public class RefuelPermisstionDialog extends Dialog {
    public interface OnButtonClick {
        void onConact();

        void onPass();
    }

    public RefuelPermisstionDialog(Context context, OnButtonClick onButtonClick) {
        super(context);
    }

    public void setLeftText(String text) {
    }

    public void setCount(String count) {
    }

    public void setStatus(String status) {
    }
}
