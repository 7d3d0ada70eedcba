/*
 * Exposes AppModule.providesCouponViewModel to Dagger as a Factory of CouponViewModel. Its only
 * dependency, a ViewModelFactory, comes from a provider that is resolved at each request.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.CouponViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCouponViewModelFactory implements Factory<CouponViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesCouponViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The provider is asked first, so any failure inside it surfaces before the module method runs;
   * a null from the module becomes a NullPointerException.
   */
  @Override
  public CouponViewModel get() {
    return Preconditions.checkNotNull(
        module.providesCouponViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; arguments are not checked here, so a null module or
   * provider only fails once get() is called.
   */
  public static AppModule_ProvidesCouponViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesCouponViewModelFactory(module, viewModelFactoryProvider);
  }

  public static CouponViewModel proxyProvidesCouponViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesCouponViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
