/*
 * Binds one flat list that mixes section headers and alarm-type rows: a header row shows only its
 * title, and any other row shows a name and a switch. The channel a row's switch controls is not
 * stored on the row. It is found by walking back to the nearest header. A toggle reports the
 * setting, 1 or 0, the channel name and the new state to the listener.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.widget.Switch;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.AlarmSetting;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Alarm notification switches. Rows of type 1000 and 1001 head the push and the voice section;
 * each row below a header switches that channel for its alarm type.
 */
public class AlarmSettingAdapter extends CustomAdapter<AlarmSetting> {

    public static final int PUSH_HEADER = 1000;
    public static final int VOICE_HEADER = 1001;

    private OnChangeListener onChangeListener;

    public AlarmSettingAdapter(Context context, List<AlarmSetting> datas) {
        super(context, R.layout.item_alarm_setting, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AlarmSetting alarmSetting, int position) {
        int type = alarmSetting.getAlarmType();
        boolean header = type == PUSH_HEADER || type == VOICE_HEADER;
        holder.setVisible(R.id.tv_alarm_section, header);
        holder.setVisible(R.id.ll_alarm_setting, !header);
        if (header) {
            holder.setText(R.id.tv_alarm_section, type == PUSH_HEADER ? "推送通知" : "语音通知");
            return;
        }
        // Worked out once at bind time and captured by the listener below; for the list [1000, A,
        // 1001, B], A is a push row and B is a voice row.
        boolean voice = inVoiceSection(position);
        holder.setText(R.id.tv_alarm_setting_name, alarmSetting.getAlarmName());
        Switch open = holder.getView(R.id.sw_alarm_setting);
        // Cleared first so that showing a recycled row's state reports no change.
        open.setOnCheckedChangeListener(null);
        open.setChecked(voice ? alarmSetting.isVoice() : alarmSetting.isPush());
        open.setOnCheckedChangeListener((v, checked) -> {
            if (onChangeListener != null) {
                // The listener gets status 1 for on and 0 for off, plus "voice" or "push" as the
                // channel key.
                onChangeListener.onChange(alarmSetting, checked ? 1 : 0, voice ? "voice" : "push", checked);
            }
        });
    }

    /**
     * Rows before any header count as push rows.
     */
    private boolean inVoiceSection(int position) {
        // Walks back from the row itself, so the cost grows with the position; the nearest header
        // above wins.
        for (int i = position; i >= 0; i--) {
            int type = getDatas().get(i).getAlarmType();
            if (type == PUSH_HEADER || type == VOICE_HEADER) {
                return type == VOICE_HEADER;
            }
        }
        return false;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(AlarmSetting alarmSetting, int statu, String voice, boolean open);
    }
}
