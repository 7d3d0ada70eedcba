/*
 * Provides one static setter for each injected field of FixRecordFragment. Each setter assigns the
 * given view model straight to the matching package-visible field: maintainViewModel, carViewModel
 * or mainViewModel.
 */
package com.quararia.fingertip.ui.maintain;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;

public final class FixRecordFragment_MembersInjector {
  public static void injectMaintainViewModel(FixRecordFragment instance, MaintainViewModel maintainViewModel) {
    instance.maintainViewModel = maintainViewModel;
  }
  public static void injectCarViewModel(FixRecordFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectMainViewModel(FixRecordFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
