/*
 * Supplies the two navigation actions out of the travel card detail screen, one to spot detail and
 * one to buy success. Each static factory returns a new action whose getActionId gives the graph
 * id and whose bundle is empty. The fragment navigates with these same ids through go and builds
 * its own bundles with "id" and "order", not with these objects.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.navigation.NavDirections;

import com.quararia.fingertip.R;

public class TripCardDetailFragmentDirections {
  @NonNull
  public static Action_tripCardDetailFragment_to_spotDetailFragment action_tripCardDetailFragment_to_spotDetailFragment(
      ) {
    return new Action_tripCardDetailFragment_to_spotDetailFragment();
  }

  @NonNull
  public static Action_tripCardDetailFragment_to_buySuccessFragment action_tripCardDetailFragment_to_buySuccessFragment(
      ) {
    return new Action_tripCardDetailFragment_to_buySuccessFragment();
  }

  public static class Action_tripCardDetailFragment_to_spotDetailFragment implements NavDirections {
    public Action_tripCardDetailFragment_to_spotDetailFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_tripCardDetailFragment_to_spotDetailFragment;
    }

    @Override
    @SuppressWarnings("CheckResult")
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Bundle getArguments() {
      // Empty on every call, so this action passes no arguments of its own.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }

  public static class Action_tripCardDetailFragment_to_buySuccessFragment implements NavDirections {
    public Action_tripCardDetailFragment_to_buySuccessFragment() {
    }

    @Override
    public int getActionId() {
      // This is the same id that buyObserver and successObserver pass to go.
      return R.id.action_tripCardDetailFragment_to_buySuccessFragment;
    }

    @Override
    @SuppressWarnings("CheckResult")
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Bundle getArguments() {
      // Also empty, so the order JSON has to come from the bundle the caller builds.
      Bundle __outBundle = new Bundle();
      return __outBundle;
    }
  }
}
