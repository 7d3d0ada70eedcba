/*
 * Assigns the injected CarBrandViewModel to a CarBrandFragment by writing its package-visible
 * field directly.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;

public final class CarBrandFragment_MembersInjector {
  public static void injectCarBrandViewModel(CarBrandFragment instance, CarBrandViewModel carBrandViewModel) {
    instance.carBrandViewModel = carBrandViewModel;
  }
}
