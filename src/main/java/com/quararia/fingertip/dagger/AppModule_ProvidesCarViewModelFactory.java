/*
 * Wraps AppModule.providesCarViewModel as a Dagger Factory: get() fetches a ViewModelFactory from
 * the stored provider and hands it to the module, and the static methods offer construction and a
 * direct call.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCarViewModelFactory implements Factory<CarViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesCarViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * No caching happens here, so two calls mean two provider lookups and two module calls, and a
   * null result throws a NullPointerException.
   */
  @Override
  public CarViewModel get() {
    return Preconditions.checkNotNull(
        module.providesCarViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesCarViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesCarViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Skips the provider entirely and uses the given instance and factory.
   */
  public static CarViewModel proxyProvidesCarViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesCarViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
