/*
 * Turns AppModule.providesAoDuoViewModel into a Dagger Factory, so the graph can request an
 * AoDuoViewModel and have its ViewModelFactory dependency pulled from a provider at that moment.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAoDuoViewModelFactory implements Factory<AoDuoViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesAoDuoViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Resolves the ViewModelFactory on every call rather than at construction, then delegates to the
   * module; a null from the module makes checkNotNull throw a NullPointerException with this
   * message.
   */
  @Override
  public AoDuoViewModel get() {
    return Preconditions.checkNotNull(
        module.providesAoDuoViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAoDuoViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesAoDuoViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Static path with the same null check as get(), for callers that already hold the module and a
   * ViewModelFactory.
   */
  public static AoDuoViewModel proxyProvidesAoDuoViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesAoDuoViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
