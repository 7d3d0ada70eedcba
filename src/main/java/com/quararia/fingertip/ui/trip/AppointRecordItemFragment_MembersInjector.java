package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

/**
 * Static helper that writes the injected TripViewModel directly into an
 * AppointRecordItemFragment's field.
 */
public final class AppointRecordItemFragment_MembersInjector {
  public static void injectTripViewModel(AppointRecordItemFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
