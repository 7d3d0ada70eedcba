/*
 * Dagger factory for AdvertViewModel that resolves the ViewModelFactory provider on each get() and
 * passes it to AppModule.providesAdvertViewModel. The module always scopes this view model to the
 * activity, so calls within one activity return the same instance. Preconditions.checkNotNull
 * turns a null result into an exception carrying the given message.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAdvertViewModelFactory implements Factory<AdvertViewModel> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), so creating this factory does not build the ViewModelFactory.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesAdvertViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AdvertViewModel get() {
    return Preconditions.checkNotNull(
        module.providesAdvertViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAdvertViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesAdvertViewModelFactory(module, viewModelFactoryProvider);
  }

  /** Proxies {@link AppModule#providesAdvertViewModel(ViewModelFactory)}. */
  public static AdvertViewModel proxyProvidesAdvertViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesAdvertViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
