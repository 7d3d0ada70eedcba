/*
 * Assigns the two injected view models of an AmendMileageFragment, CarViewModel and MainViewModel,
 * directly into its package-visible fields, one method per field.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class AmendMileageFragment_MembersInjector {
  public static void injectCarViewModel(AmendMileageFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectMainViewModel(AmendMileageFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
