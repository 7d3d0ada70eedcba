package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

/**
 * Static helper that writes the injected TripViewModel directly into a TripCardFragment's field.
 */
public final class TripCardFragment_MembersInjector {
  public static void injectTripViewModel(TripCardFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
