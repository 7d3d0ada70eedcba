/*
 * Defines the thirteen navigation actions that start from the index screen, with one factory
 * method and one NavDirections class per target screen. A caller passes the returned object to a
 * NavController, which reads getActionId to choose the route in the navigation graph and
 * getArguments for the destination's arguments. None of these actions carries arguments, so every
 * getArguments returns a new empty Bundle and every factory just constructs the matching class.
 * The action objects hold no state, so an instance can be reused or discarded freely.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class IndexFragmentDirections {
  /**
   * Each call builds a new object; because it holds no fields, keeping one around gives the same
   * result.
   */
  public static Action_indexFragment_to_informationFragment action_indexFragment_to_informationFragment() {
    return new Action_indexFragment_to_informationFragment();
  }

  public static Action_indexFragment_to_carSettingFragment action_indexFragment_to_carSettingFragment(
      ) {
    return new Action_indexFragment_to_carSettingFragment();
  }

  public static Action_indexFragment_to_gasStationFragment action_indexFragment_to_gasStationFragment(
      ) {
    return new Action_indexFragment_to_gasStationFragment();
  }

  public static Action_indexFragment_to_amendMileageFragment action_indexFragment_to_amendMileageFragment(
      ) {
    return new Action_indexFragment_to_amendMileageFragment();
  }

  /**
   * Like the other factories, this takes no parameters because the destination receives no
   * arguments.
   */
  public static Action_indexFragment_to_carMapFragment action_indexFragment_to_carMapFragment() {
    return new Action_indexFragment_to_carMapFragment();
  }

  public static Action_indexFragment_to_mineFragment action_indexFragment_to_mineFragment() {
    return new Action_indexFragment_to_mineFragment();
  }

  public static Action_indexFragment_to_breakRuleFragment action_indexFragment_to_breakRuleFragment(
      ) {
    return new Action_indexFragment_to_breakRuleFragment();
  }

  public static Action_indexFragment_to_peripheryFragment action_indexFragment_to_peripheryFragment(
      ) {
    return new Action_indexFragment_to_peripheryFragment();
  }

  /**
   * The factory name and the class name follow one pattern, source then target, so a new action is
   * added as a matching pair.
   */
  public static Action_indexFragment_to_alarmRecordYearFragment action_indexFragment_to_alarmRecordYearFragment(
      ) {
    return new Action_indexFragment_to_alarmRecordYearFragment();
  }

  public static Action_indexFragment_to_lastMaintainFragment action_indexFragment_to_lastMaintainFragment(
      ) {
    return new Action_indexFragment_to_lastMaintainFragment();
  }

  public static Action_indexFragment_to_bannerDetailFragment action_indexFragment_to_bannerDetailFragment(
      ) {
    return new Action_indexFragment_to_bannerDetailFragment();
  }

  public static Action_indexFragment_to_addCarFragment action_indexFragment_to_addCarFragment() {
    return new Action_indexFragment_to_addCarFragment();
  }

  public static Action_indexFragment_to_chatFragment action_indexFragment_to_chatFragment() {
    return new Action_indexFragment_to_chatFragment();
  }

  /**
   * Only the action id distinguishes this class from its siblings; equality is the default
   * identity check, so two instances never compare equal.
   */
  public static class Action_indexFragment_to_informationFragment implements NavDirections {
    @Override
    public int getActionId() {
      // The id must match an action declared on the index destination in the navigation graph;
      // NavController rejects an action id that the current destination does not define.
      return R.id.action_indexFragment_to_informationFragment;
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built per call, so a caller that puts values into it does not affect
      // later calls.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_carSettingFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_carSettingFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_gasStationFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_gasStationFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_amendMileageFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_amendMileageFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  /**
   * Navigating with this action leaves the destination with an empty argument bundle, so that
   * screen has to get any car data from elsewhere.
   */
  public static class Action_indexFragment_to_carMapFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_carMapFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_mineFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_mineFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_breakRuleFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_breakRuleFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_peripheryFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_peripheryFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  /**
   * Same shape as the others: a fixed action id and no arguments.
   */
  public static class Action_indexFragment_to_alarmRecordYearFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_alarmRecordYearFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_lastMaintainFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_lastMaintainFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  /**
   * Any banner detail must reach the target screen by some other route, because this action passes
   * nothing in its Bundle.
   */
  public static class Action_indexFragment_to_bannerDetailFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_bannerDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_indexFragment_to_addCarFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_addCarFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  /**
   * Last of the thirteen actions, and the last class in the file.
   */
  public static class Action_indexFragment_to_chatFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_indexFragment_to_chatFragment;
    }

    @Override
    public Bundle getArguments() {
      // Returning an empty Bundle rather than null gives the navigation code a value it can always
      // read.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
