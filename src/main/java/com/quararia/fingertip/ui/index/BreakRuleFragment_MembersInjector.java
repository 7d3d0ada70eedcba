/*
 * Fills BreakRuleFragment's two injected fields. injectMembers asks each Provider for an instance
 * at call time and assigns it straight to the fragment's package-private fields, carViewModel
 * first and then appDatabase. The static inject methods let either field be set on its own.
 */
package com.quararia.fingertip.ui.index;

import com.quararia.fingertip.db.AppDatabase;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreakRuleFragment_MembersInjector implements MembersInjector<BreakRuleFragment> {
  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public BreakRuleFragment_MembersInjector(Provider<CarViewModel> carViewModelProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.carViewModelProvider = carViewModelProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<BreakRuleFragment> create(
      Provider<CarViewModel> carViewModelProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new BreakRuleFragment_MembersInjector(carViewModelProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(BreakRuleFragment instance) {
    // Each call draws from the providers again; whether the same instance comes back depends on
    // the providers' scope.
    injectCarViewModel(instance, carViewModelProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectCarViewModel(BreakRuleFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  public static void injectAppDatabase(BreakRuleFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
