/*
 * Provides one NavDirections type for each navigation action that leaves the mine screen, with a
 * static factory for each. None of the actions carries arguments: getArguments returns a new empty
 * Bundle and getActionId returns the matching action id, which the navigation controller resolves
 * to its destination. These are the same eight action ids that MineFragment.click passes to go.
 */
package com.quararia.fingertip.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class MineFragmentDirections {

  /**
   * Each factory builds a new, stateless instance with no argument to check, so callers may create
   * or discard instances freely.
   */
  @NonNull
  public static Action_mineFragment_to_insuranceSearchFragment action_mineFragment_to_insuranceSearchFragment(
      ) {
    return new Action_mineFragment_to_insuranceSearchFragment();
  }

  @NonNull
  public static Action_mineFragment_to_informationFragment action_mineFragment_to_informationFragment(
      ) {
    return new Action_mineFragment_to_informationFragment();
  }

  @NonNull
  public static Action_mineFragment_to_deviceExplainFragment action_mineFragment_to_deviceExplainFragment(
      ) {
    return new Action_mineFragment_to_deviceExplainFragment();
  }

  @NonNull
  public static Action_mineFragment_to_certFragment action_mineFragment_to_certFragment(
      ) {
    return new Action_mineFragment_to_certFragment();
  }

  @NonNull
  public static Action_mineFragment_to_abountFragment action_mineFragment_to_abountFragment(
      ) {
    return new Action_mineFragment_to_abountFragment();
  }

  @NonNull
  public static Action_mineFragment_to_feedbackFragment action_mineFragment_to_feedbackFragment(
      ) {
    return new Action_mineFragment_to_feedbackFragment();
  }

  @NonNull
  public static Action_mineFragment_to_carSettingFragment action_mineFragment_to_carSettingFragment(
      ) {
    return new Action_mineFragment_to_carSettingFragment();
  }

  @NonNull
  public static Action_mineFragment_to_shareFragment action_mineFragment_to_shareFragment(
      ) {
    return new Action_mineFragment_to_shareFragment();
  }

  /**
   * This class has no fields, so any two instances describe the same navigation; the same shape
   * repeats for every action below.
   */
  public static class Action_mineFragment_to_shareFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Because each call returns a new Bundle, a caller that adds keys to it does not affect
      // later navigations.
      Bundle __outState = new Bundle();
      return __outState;
    }

    /**
     * The returned id must name an action that the navigation graph defines from the current
     * destination, or the navigation controller rejects it at run time.
     */
    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_shareFragment;
    }
  }

  public static class Action_mineFragment_to_carSettingFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_carSettingFragment;
    }
  }

  public static class Action_mineFragment_to_feedbackFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_feedbackFragment;
    }
  }

  public static class Action_mineFragment_to_abountFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_abountFragment;
    }
  }

  public static class Action_mineFragment_to_certFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_certFragment;
    }
  }

  public static class Action_mineFragment_to_deviceExplainFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_deviceExplainFragment;
    }
  }

  /**
   * MineFragment.click reaches this destination from both the avatar and the settings icon.
   */
  public static class Action_mineFragment_to_informationFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_informationFragment;
    }
  }

  /**
   * This is the only action that MineFragment guards: it navigates here only when a car is known.
   */
  public static class Action_mineFragment_to_insuranceSearchFragment implements NavDirections {

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outState = new Bundle();
      return __outState;
    }

    @Override
    public int getActionId() {
      return R.id.action_mineFragment_to_insuranceSearchFragment;
    }
  }
}
