/*
 * Dagger members-injection helpers for CarShopListFragment. They assign the injected CarViewModel
 * and CarBrandViewModel directly to the fragment's package-visible fields, which it uses to load
 * shops and return the choice.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

public final class CarShopListFragment_MembersInjector {
  public static void injectCarViewModel(CarShopListFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
  public static void injectCarBrandViewModel(CarShopListFragment instance, CarBrandViewModel carBrandViewModel) {
    instance.carBrandViewModel = carBrandViewModel;
  }
}
