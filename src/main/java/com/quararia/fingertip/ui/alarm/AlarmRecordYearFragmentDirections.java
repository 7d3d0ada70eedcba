/*
 * Navigation directions from AlarmRecordYearFragment: the single action leads to the alarm detail
 * destination and carries no arguments of its own, so getArguments always returns an empty Bundle.
 */
package com.quararia.fingertip.ui.alarm;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class AlarmRecordYearFragmentDirections {
  public static Action_alarmRecordYearFragment_to_alarmDetailFragment action_alarmRecordYearFragment_to_alarmDetailFragment(
      ) {
    return new Action_alarmRecordYearFragment_to_alarmDetailFragment();
  }

  public static class Action_alarmRecordYearFragment_to_alarmDetailFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_alarmRecordYearFragment_to_alarmDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      return __outArgs;
    }
  }
}
