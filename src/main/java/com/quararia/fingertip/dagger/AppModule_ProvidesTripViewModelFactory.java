/*
 * Routes requests for a TripViewModel through AppModule.providesTripViewModel, handing it a
 * ViewModelFactory obtained from the stored provider at call time.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTripViewModelFactory implements Factory<TripViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesTripViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * If the provider throws, the module is never reached; if the module returns null, checkNotNull
   * throws a NullPointerException with this message.
   */
  @Override
  public TripViewModel get() {
    return Preconditions.checkNotNull(
        module.providesTripViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction entry point; arguments are stored without checks, so a null module fails
   * only when get() runs.
   */
  public static AppModule_ProvidesTripViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesTripViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Direct call on resolved arguments.
   */
  public static TripViewModel proxyProvidesTripViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesTripViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
