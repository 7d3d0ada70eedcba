/*
 * Assigns the two injected view models of an AddCarFragment, CarViewModel and CarBrandViewModel,
 * directly into its package-visible fields, one method per field.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

public final class AddCarFragment_MembersInjector {
  public static void injectCarViewModel(AddCarFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectCarBrandViewModel(AddCarFragment instance, CarBrandViewModel carBrandViewModel) {
    instance.carBrandViewModel = carBrandViewModel;
  }
}
