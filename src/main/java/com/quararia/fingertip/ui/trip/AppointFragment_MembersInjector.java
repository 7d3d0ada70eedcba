/*
 * Static helper that writes the injected TripViewModel directly into an AppointFragment's field.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

public final class AppointFragment_MembersInjector {
  public static void injectTripViewModel(AppointFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
