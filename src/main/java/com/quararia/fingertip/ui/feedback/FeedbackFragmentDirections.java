/*
 * Describes the navigation action from the feedback screen to the feedback record screen: the
 * factory returns a NavDirections whose action id names that nav graph action and whose argument
 * bundle is always empty.
 */
package com.quararia.fingertip.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

@SuppressWarnings("unused")
public class FeedbackFragmentDirections {
  @NonNull
  public static Action_feedbackFragment_to_feedbackRecordFragment action_feedbackFragment_to_feedbackRecordFragment(
      ) {
    return new Action_feedbackFragment_to_feedbackRecordFragment();
  }

  public static class Action_feedbackFragment_to_feedbackRecordFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      // The action takes no arguments, so a fresh empty Bundle is returned on each call.
      Bundle __outData = new Bundle();
      return __outData;
    }

    @Override
    public int getActionId() {
      return R.id.action_feedbackFragment_to_feedbackRecordFragment;
    }
  }
}
