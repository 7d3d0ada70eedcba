/*
 * Dagger factory for AccountViewModel. On each get() it first resolves the ViewModelFactory from
 * its provider and then passes it to AppModule.providesAccountViewModel. The module returns the
 * activity-scoped instance from ViewModelProviders, so repeated calls within one activity yield
 * the same object. A null result throws through Preconditions.checkNotNull.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAccountViewModelFactory implements Factory<AccountViewModel> {
  private final AppModule module;

  /**
   * Held as a Provider and resolved on each get(), so the ViewModelFactory is obtained at call
   * time rather than when this factory is created.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesAccountViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return Preconditions.checkNotNull(
        module.providesAccountViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAccountViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesAccountViewModelFactory(module, viewModelFactoryProvider);
  }

  /** Proxies {@link AppModule#providesAccountViewModel(ViewModelFactory)}. */
  public static AccountViewModel proxyProvidesAccountViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesAccountViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
