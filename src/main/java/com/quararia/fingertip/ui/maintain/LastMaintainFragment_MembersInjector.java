/*
 * Provides one static setter for each injected field of LastMaintainFragment. Each one assigns the
 * given view model directly to mainViewModel or carViewModel.
 */
package com.quararia.fingertip.ui.maintain;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class LastMaintainFragment_MembersInjector {
  public static void injectMainViewModel(LastMaintainFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
  public static void injectCarViewModel(LastMaintainFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
}
