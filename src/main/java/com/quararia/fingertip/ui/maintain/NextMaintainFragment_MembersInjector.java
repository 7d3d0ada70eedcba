/*
 * Provides one static setter for each injected field of NextMaintainFragment. Each one assigns the
 * given view model directly to maintainViewModel, mainViewModel or carViewModel.
 */
package com.quararia.fingertip.ui.maintain;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;

public final class NextMaintainFragment_MembersInjector {
  public static void injectMaintainViewModel(NextMaintainFragment instance, MaintainViewModel maintainViewModel) {
    instance.maintainViewModel = maintainViewModel;
  }
  public static void injectMainViewModel(NextMaintainFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
  public static void injectCarViewModel(NextMaintainFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
}
