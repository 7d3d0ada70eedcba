/*
 * Copies the supplied MainViewModel straight into RefuelMapFragment's mainViewModel field, so that
 * field cannot be private.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class RefuelMapFragment_MembersInjector {
  public static void injectMainViewModel(RefuelMapFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
