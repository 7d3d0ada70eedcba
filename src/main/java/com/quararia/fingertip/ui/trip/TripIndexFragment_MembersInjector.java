/*
 * Assigns each injected view model straight into the fragment's package-private field of the same
 * type; each method sets one field and does nothing else.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;

public final class TripIndexFragment_MembersInjector {
  public static void injectTripViewModel(TripIndexFragment instance, TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
  public static void injectMainViewModel(TripIndexFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
