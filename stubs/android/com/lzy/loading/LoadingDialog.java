// Stand-in for the lzy LoadingDialog: a modal spinner with a message.
package com.lzy.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LoadingDialog extends Dialog {

    public static class Builder {
        private final Context context;
        private String msg = "";
        private int colorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }

    private LoadingDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(b.context);
        TextView tv = new TextView(b.context);
        tv.setText(b.msg);
        tv.setPadding(pad, 0, 0, 0);
        if (b.colorRes != 0) {
            int color = ContextCompat.getColor(b.context, b.colorRes);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            tv.setTextColor(color);
        }
        root.addView(progressBar);
        root.addView(tv);
        setContentView(root);
    }

    public void cancelDialogForLoading() {
        if (isShowing()) {
            cancel();
        }
    }
}
