/*
 * Makes AppModule.providesMaintainViewModel available to Dagger as a Factory of MaintainViewModel,
 * resolving the ViewModelFactory it needs through a provider at request time rather than at
 * construction.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMaintainViewModelFactory implements Factory<MaintainViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesMaintainViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The steps run as provider first, module second, null check last. A MaintainViewModel reaches
   * the caller only if the module returned a non-null object; otherwise a NullPointerException is
   * thrown.
   */
  @Override
  public MaintainViewModel get() {
    return Preconditions.checkNotNull(
        module.providesMaintainViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesMaintainViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesMaintainViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Does the same work as get() without a provider, for callers holding concrete arguments.
   */
  public static MaintainViewModel proxyProvidesMaintainViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesMaintainViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
