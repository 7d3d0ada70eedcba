/*
 * Decodes the string argument "alarm" with Gson into an Alarm and fills the name, time, address
 * and a latitude/longitude line formatted from a string resource. The back arrow navigates up.
 */
package com.quararia.fingertip.ui.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Alarm;
import com.quararia.fingertip.ui.base.BaseFragment;

/**
 * One alarm, handed over as JSON under "alarm": what, when, where.
 */
public class AlarmDetailFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_detail;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.title_alarm_detail);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // The argument must be the JSON form of an Alarm; Gson leaves any field missing from it at
        // its default.
        Alarm alarm = new Gson().fromJson(getArguments().getString("alarm"), Alarm.class);
        ((TextView) root.findViewById(R.id.tv_alarm_name)).setText(alarm.getAlarmName());
        ((TextView) root.findViewById(R.id.tv_alarm_time)).setText(alarm.getAlarmTime());
        ((TextView) root.findViewById(R.id.tv_alarm_address)).setText(alarm.getAddress());
        ((TextView) root.findViewById(R.id.tv_alarm_location)).setText(getString(R.string.alarm_location, alarm.getLat(), alarm.getLng()));
        return true;
    }

    /**
     * Nothing is fetched here, so retry has no work.
     */
    @Override
    public void onLoadRetry() {
    }
}
