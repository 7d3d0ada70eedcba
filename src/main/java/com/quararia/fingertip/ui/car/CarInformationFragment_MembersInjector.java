/*
 * Assigns the two injected view models of a CarInformationFragment, CarViewModel and
 * CarBrandViewModel, directly into its package-visible fields, one method per field.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

public final class CarInformationFragment_MembersInjector {
  public static void injectCarViewModel(CarInformationFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectCarBrandViewModel(CarInformationFragment instance, CarBrandViewModel carBrandViewModel) {
    instance.carBrandViewModel = carBrandViewModel;
  }
}
