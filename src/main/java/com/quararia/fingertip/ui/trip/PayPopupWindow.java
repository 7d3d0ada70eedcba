// SKELETON
package com.quararia.fingertip.ui.trip;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.xh.baselibrary.callback.OnClickListener;

public class PayPopupWindow extends PopupWindow {
    public PayPopupWindow(Activity activity) {
        super(activity);
    }

    public void setOnClickListener(OnClickListener<Integer> onClickListener) {
    }

    public void showAtLocation(View parent, String price) {
    }
}
