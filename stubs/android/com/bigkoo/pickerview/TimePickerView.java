// Stand-in for Android-PickerView 3.x's TimePickerView: a dialog around DatePicker (and TimePicker) that reports the picked date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * This stub is a Dialog; the library's TimePickerView is a BasePickerView added to the activity's
 * decor view.
 */
public class TimePickerView extends Dialog {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) { this.type = type; return this; }
        public Builder setCancelText(String text) { this.cancelText = text; return this; }
        public Builder setSubmitText(String text) { this.submitText = text; return this; }
        public Builder setSubmitColor(int color) { this.submitColor = color; return this; }
        public Builder setCancelColor(int color) { this.cancelColor = color; return this; }
        // DatePicker has no wheel text size, centre colour, cyclic wheels or centre label to set.
        public Builder setContentSize(int sp) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder isCyclic(boolean cyclic) { return this; }
        public Builder isCenterLabel(boolean centerLabel) { return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = button(c, b.cancelText, b.cancelColor, pad);
        TextView submit = button(c, b.submitText, b.submitColor, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        DatePicker datePicker = new DatePicker(c);
        root.addView(datePicker);
        TimePicker timePicker = null;
        // Only the hour and minute flags are read: the date fields always show and seconds never
        // do, while the library hides each wheel whose flag is false.
        if (b.type.length > 4 && (b.type[3] || b.type[4])) {
            timePicker = new TimePicker(c);
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        }
        final TimePicker time = timePicker;
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (time != null) {
                cal.set(Calendar.HOUR_OF_DAY, time.getHour());
                cal.set(Calendar.MINUTE, time.getMinute());
            }
            if (b.listener != null) {
                // The date picker is passed as the view; the library passes the view given to
                // show(View).
                b.listener.onTimeSelect(cal.getTime(), datePicker);
            }
            dismiss();
        });
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context c, String text, Integer color, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        if (color != null) {
            tv.setTextColor(color);
        }
        return tv;
    }
}
