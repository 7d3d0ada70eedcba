/*
 * Dagger members-injection helpers for CarSettingFragment. Each static method writes one view
 * model straight into the fragment's package-visible field, so those fields cannot become private.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class CarSettingFragment_MembersInjector {
  public static void injectCarViewModel(CarSettingFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectMainViewModel(CarSettingFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
