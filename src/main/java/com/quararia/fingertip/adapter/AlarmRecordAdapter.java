/*
 * Binds alarm records to rows that show the name, the time of day and the address. Rows are
 * grouped under a date header because every row of one calendar day gets the same header id. The
 * sticky-header decoration asks getHeaderId for each position, then creates and binds a header
 * view for each new id from a row of that day.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Alarm;
import com.quararia.fingertip.util.DateUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

/**
 * Alarm rows under a sticky header per day.
 */
public class AlarmRecordAdapter extends CustomAdapter<Alarm> implements StickyRecyclerHeadersAdapter<ViewHolder> {

    public AlarmRecordAdapter(Context context, List<Alarm> datas) {
        super(context, R.layout.item_alarm_record, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Alarm alarm, int position) {
        holder.setText(R.id.tv_alarm_name, alarm.getAlarmName());
        holder.setText(R.id.tv_alarm_time, DateUtils.dateFormat(alarm.getAlarmTime(), "HH:mm:ss"));
        holder.setText(R.id.tv_alarm_address, alarm.getAddress());
    }

    /**
     * The day's start in milliseconds; -1 (no header) for a row this adapter does not hold, such as
     * the empty view of a wrapper.
     */
    @Override
    public long getHeaderId(int position) {
        // Out-of-range positions and alarms without a time get no header instead of failing in the
        // parse below.
        if (position < 0 || position >= getItemCount() || getDatas().get(position).getAlarmTime() == null) {
            return -1;
        }
        // With the date-only pattern, alarms at 08:00 and 21:30 on one date give the same id and
        // so share one header; an unparsable time gives -1.
        Date day = DateUtils.dateParse(getDatas().get(position).getAlarmTime(), "yyyy-MM-dd");
        return day == null ? -1 : day.getTime();
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_alarm_record_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        holder.setText(R.id.tv_alarm_day, DateUtils.dateFormat(getDatas().get(position).getAlarmTime(), "yyyy-MM-dd"));
    }
}
