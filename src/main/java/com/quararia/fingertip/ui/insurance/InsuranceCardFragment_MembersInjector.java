/*
 * Fills the two @Inject fields of InsuranceCardFragment. The providers given to the constructor or
 * to create are kept, and injectMembers asks each one for an instance and assigns it straight to
 * the fragment's package-private field. The static inject methods let a caller set a single field
 * with a value it already holds.
 */
package com.quararia.fingertip.ui.insurance;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceCardFragment_MembersInjector implements MembersInjector<InsuranceCardFragment> {
  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public InsuranceCardFragment_MembersInjector(Provider<CarViewModel> carViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.carViewModelProvider = carViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<InsuranceCardFragment> create(
      Provider<CarViewModel> carViewModelProvider, Provider<MainViewModel> mainViewModelProvider) {
    return new InsuranceCardFragment_MembersInjector(carViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(InsuranceCardFragment instance) {
    // A provider is asked again on every call, so each injection can receive a new instance unless
    // that provider returns a shared one.
    injectCarViewModel(instance, carViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectCarViewModel(InsuranceCardFragment instance,
      CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  public static void injectMainViewModel(InsuranceCardFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
