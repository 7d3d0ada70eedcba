/*
 * Sets the single CarBrandViewModel field of a CarModelFragment from a provider held since
 * construction. injectMembers asks the provider once per call and writes the field directly, so
 * that field cannot be private.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarModelFragment_MembersInjector implements MembersInjector<CarModelFragment> {
  private final Provider<CarBrandViewModel> carBrandViewModelProvider;

  public CarModelFragment_MembersInjector(
      Provider<CarBrandViewModel> carBrandViewModelProvider) {
    this.carBrandViewModelProvider = carBrandViewModelProvider;
  }

  public static MembersInjector<CarModelFragment> create(
      Provider<CarBrandViewModel> carBrandViewModelProvider) {
    return new CarModelFragment_MembersInjector(carBrandViewModelProvider);
  }

  @Override
  public void injectMembers(CarModelFragment instance) {
    // Each call fetches a value from the provider again rather than reusing an earlier one.
    injectCarBrandViewModel(instance, carBrandViewModelProvider.get());
  }

  public static void injectCarBrandViewModel(CarModelFragment instance,
      CarBrandViewModel carBrandViewModel) {
    instance.carBrandViewModel = carBrandViewModel;
  }
}
