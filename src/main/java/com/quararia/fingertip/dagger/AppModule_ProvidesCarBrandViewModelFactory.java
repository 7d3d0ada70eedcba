/*
 * Adapts AppModule.providesCarBrandViewModel to Dagger's Factory interface, deferring the lookup
 * of its ViewModelFactory argument until a CarBrandViewModel is requested.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCarBrandViewModelFactory implements Factory<CarBrandViewModel> {
  private final AppModule module;

  /**
   * Held as a provider, not a value, so building this factory never forces a ViewModelFactory into
   * existence.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesCarBrandViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This class calls the module method each time, so whether repeated calls share one
   * CarBrandViewModel is up to that method; a null result is rejected with a NullPointerException.
   */
  @Override
  public CarBrandViewModel get() {
    return Preconditions.checkNotNull(
        module.providesCarBrandViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, storing both arguments as given.
   */
  public static AppModule_ProvidesCarBrandViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesCarBrandViewModelFactory(module, viewModelFactoryProvider);
  }

  public static CarBrandViewModel proxyProvidesCarBrandViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesCarBrandViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
