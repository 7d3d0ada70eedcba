/*
 * Sets the injected TripViewModel straight into the fragment, which needs that field to be
 * non-private.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

public final class TripCardOrderItemFragment_MembersInjector {
  public static void injectTripViewModel(TripCardOrderItemFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
