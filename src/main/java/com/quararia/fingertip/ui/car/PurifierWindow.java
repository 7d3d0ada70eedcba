/*
 * Inflates view_purifier into itself and turns its buttons into OnButtonClick calls: three mode
 * buttons, a confirm that sends the next occurrence of the picked time, and a cancel. The current
 * mode is kept in mode and shown by the selected button. The cancel button's enabled state stands
 * for a scheduled start, and only setMode changes it, so the owner must call setMode to reflect a
 * schedule.
 */
package com.quararia.fingertip.ui.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.quararia.fingertip.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The air purifier panel on the car map: three modes ("1", "1.5", "2"), a timed start and its
 * cancelling. It only reports taps; the map sends the commands.
 */
public class PurifierWindow extends LinearLayout {
    public interface OnButtonClick {
        void onConfirm(String dateTime);

        void oncancel();

        void onChangeMode(String mode);
    }

    private OnButtonClick onButtonClick;
    /**
     * Starts as "1"; the constructor's setMode call marks that button and disables cancel.
     */
    private String mode = "1";
    private final Button btComfort, btFresh, btStrong, btCancel;
    private final TimePicker tpTime;

    public PurifierWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_purifier, this, true);
        btComfort = findViewById(R.id.bt_comfort);
        btFresh = findViewById(R.id.bt_fresh);
        btStrong = findViewById(R.id.bt_strong);
        btCancel = findViewById(R.id.bt_cancel);
        tpTime = findViewById(R.id.tp_time);
        // With a 24-hour picker, getHour reads 0 to 23 directly.
        tpTime.setIs24HourView(true);
        btComfort.setOnClickListener(v -> changeMode("1"));
        btFresh.setOnClickListener(v -> changeMode("1.5"));
        btStrong.setOnClickListener(v -> changeMode("2"));
        btCancel.setOnClickListener(v -> {
            if (onButtonClick != null) onButtonClick.oncancel();
        });
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            if (onButtonClick != null) onButtonClick.onConfirm(startTime());
        });
        setMode(false, mode);
    }

    /**
     * The next time the picked hour and minute come round: today, or tomorrow once passed.
     */
    private String startTime() {
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        // At 14:30:20, a pick of 15:00 gives today at 15:00:00, while a pick of 14:30 gives
        // 14:30:00, which is not after now, so it moves to tomorrow at 14:30:00.
        start.set(Calendar.HOUR_OF_DAY, tpTime.getHour());
        start.set(Calendar.MINUTE, tpTime.getMinute());
        start.set(Calendar.SECOND, 0);
        // Calendar.add carries into the next month or year, so the last day of a month rolls over
        // correctly.
        if (!start.after(now)) start.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(start.getTime());
    }

    private void changeMode(String mode) {
        this.mode = mode;
        // Passing cancel's current enabled state keeps the scheduled flag as it was while the
        // selection moves.
        setMode(btCancel.isEnabled(), mode);
        if (onButtonClick != null) onButtonClick.onChangeMode(mode);
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public void showOrHide() {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public String getMode() {
        return mode;
    }

    /**
     * Marks the current mode, and allows cancelling only while a start is scheduled.
     */
    public void setMode(boolean on, String mode) {
        // Does not call the listener, so the owner can mirror a reported state without sending a
        // command back.
        this.mode = mode;
        btComfort.setSelected("1".equals(mode));
        btFresh.setSelected("1.5".equals(mode));
        btStrong.setSelected("2".equals(mode));
        btCancel.setEnabled(on);
    }
}
