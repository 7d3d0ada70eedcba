/*
 * Supplies the navigation directions out of the spot detail screen. The static factory returns an
 * action whose id names the transition to the appoint screen, and that action carries no
 * arguments.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class SpotDetailFragmentDirections {
  @NonNull
  public static Action_spotDetailFragment_to_appointFragment action_spotDetailFragment_to_appointFragment(
      ) {
    return new Action_spotDetailFragment_to_appointFragment();
  }

  public static class Action_spotDetailFragment_to_appointFragment implements NavDirections {
    public Action_spotDetailFragment_to_appointFragment() {
    }

    @Override
    public int getActionId() {
      // NavController resolves this id against the navigation graph, starting from the destination
      // that is current.
      return R.id.action_spotDetailFragment_to_appointFragment;
    }

    @Override
    @SuppressWarnings("CheckResult")
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Bundle getArguments() {
      // A new, empty bundle is built on every call, so a caller can add to it without affecting
      // later calls.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
