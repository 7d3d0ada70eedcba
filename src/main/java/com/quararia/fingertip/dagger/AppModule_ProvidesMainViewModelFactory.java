/*
 * Connects AppModule.providesMainViewModel to Dagger's Factory contract so a MainViewModel can be
 * requested, with its ViewModelFactory argument fetched from a provider when get() runs.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMainViewModelFactory implements Factory<MainViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesMainViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The module and provider are fixed for the object's lifetime, so every call goes to the same
   * module; a null return from it is turned into a NullPointerException.
   */
  @Override
  public MainViewModel get() {
    return Preconditions.checkNotNull(
        module.providesMainViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesMainViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesMainViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Used when both the module instance and the ViewModelFactory are already in hand.
   */
  public static MainViewModel proxyProvidesMainViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesMainViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
