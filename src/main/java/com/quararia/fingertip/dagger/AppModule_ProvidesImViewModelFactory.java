/*
 * Lets Dagger obtain an ImViewModel by calling AppModule.providesImViewModel with a
 * ViewModelFactory that is pulled from a provider on demand.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesImViewModelFactory implements Factory<ImViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores references; no provider is queried during construction.
   */
  public AppModule_ProvidesImViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call, with no memoising in this class; a
   * null result throws a NullPointerException.
   */
  @Override
  public ImViewModel get() {
    return Preconditions.checkNotNull(
        module.providesImViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesImViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesImViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Direct variant taking resolved arguments, applying the same null rule.
   */
  public static ImViewModel proxyProvidesImViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesImViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
