/*
 * Static helper that writes the injected TripViewModel directly into an ActiveTripCardFragment's
 * field.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

public final class ActiveTripCardFragment_MembersInjector {
  public static void injectTripViewModel(ActiveTripCardFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
