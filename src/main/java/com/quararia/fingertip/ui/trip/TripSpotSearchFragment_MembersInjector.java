/*
 * Assigns each injected view model straight into the fragment's package-private field of the same
 * type; each method sets exactly one field.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;

public final class TripSpotSearchFragment_MembersInjector {
  public static void injectMainViewModel(TripSpotSearchFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
  public static void injectTripViewModel(TripSpotSearchFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
