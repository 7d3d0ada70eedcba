/*
 * Writes a CarViewModel straight into an InsuranceSearchFragment's carViewModel field, which
 * therefore cannot be private.
 */
package com.quararia.fingertip.ui.insurance;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;

public final class InsuranceSearchFragment_MembersInjector {
  public static void injectCarViewModel(InsuranceSearchFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
}
