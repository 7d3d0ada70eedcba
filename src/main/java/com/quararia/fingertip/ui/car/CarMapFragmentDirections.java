/*
 * Supplies one navigation action object for each destination reachable from the car map screen. A
 * static factory per action returns a new instance of a matching nested class, which a caller
 * hands to a navigation controller. Each nested class implements NavDirections by returning a
 * fixed action id from the app's resource table and a fresh empty Bundle, so none of these routes
 * carries arguments. The classes hold no fields and share no state, so instances can be created
 * and dropped freely and the order of calls does not matter.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

/**
 * Holds only static factories. Each call builds a new stateless action object, so callers need not
 * cache the result.
 */
public class CarMapFragmentDirections {
  @NonNull
  public static Action_carMapFragment_to_panoramaFragment action_carMapFragment_to_panoramaFragment(
      ) {
    return new Action_carMapFragment_to_panoramaFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_alarmRecordYearFragment action_carMapFragment_to_alarmRecordYearFragment(
      ) {
    return new Action_carMapFragment_to_alarmRecordYearFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_trackYearFragment action_carMapFragment_to_trackYearFragment(
      ) {
    return new Action_carMapFragment_to_trackYearFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_recorderPicFragment action_carMapFragment_to_recorderPicFragment(
      ) {
    return new Action_carMapFragment_to_recorderPicFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_insuranceSearchFragment action_carMapFragment_to_insuranceSearchFragment(
      ) {
    return new Action_carMapFragment_to_insuranceSearchFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_phoneControlFragment action_carMapFragment_to_phoneControlFragment(
      ) {
    return new Action_carMapFragment_to_phoneControlFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_carDetailFragment action_carMapFragment_to_carDetailFragment(
      ) {
    return new Action_carMapFragment_to_carDetailFragment();
  }

  @NonNull
  public static Action_carMapFragment_to_shockSensitivityFragment action_carMapFragment_to_shockSensitivityFragment(
      ) {
    return new Action_carMapFragment_to_shockSensitivityFragment();
  }

  /**
   * Route to the panorama screen. The action id must exist on the current destination in the
   * navigation graph, otherwise NavController.navigate throws at run time.
   */
  public static class Action_carMapFragment_to_panoramaFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_panoramaFragment;
    }

    /**
     * A new Bundle is built on every call, so entries a caller adds to one result never reach a
     * later call. The bundle is returned empty, meaning the destination gets no arguments through
     * this route.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the alarm-record-year action id.
   */
  public static class Action_carMapFragment_to_alarmRecordYearFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_alarmRecordYearFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the track-year action id.
   */
  public static class Action_carMapFragment_to_trackYearFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_trackYearFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the recorder-picture action id.
   */
  public static class Action_carMapFragment_to_recorderPicFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_recorderPicFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the insurance-search action id.
   */
  public static class Action_carMapFragment_to_insuranceSearchFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_insuranceSearchFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the phone-control action id.
   */
  public static class Action_carMapFragment_to_phoneControlFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_phoneControlFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the car-detail action id.
   */
  public static class Action_carMapFragment_to_carDetailFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_carDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }

  /**
   * Same shape as the panorama action, tied to the shock-sensitivity action id; like the others it
   * adds nothing to its bundle.
   */
  public static class Action_carMapFragment_to_shockSensitivityFragment implements NavDirections {
    @Override
    public int getActionId() {
      return R.id.action_carMapFragment_to_shockSensitivityFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      return __outArguments;
    }
  }
}
