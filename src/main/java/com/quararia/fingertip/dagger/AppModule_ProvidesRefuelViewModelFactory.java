/*
 * Adapts AppModule.providesRefuelViewModel into a Dagger Factory of RefuelViewModel, pulling its
 * ViewModelFactory from a provider each time an instance is requested.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRefuelViewModelFactory implements Factory<RefuelViewModel> {
  private final AppModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesRefuelViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does no caching of its own, so any sharing of RefuelViewModel objects across calls depends on
   * what the module method returns; null is refused with a NullPointerException.
   */
  @Override
  public RefuelViewModel get() {
    return Preconditions.checkNotNull(
        module.providesRefuelViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and provider exactly as passed.
   */
  public static AppModule_ProvidesRefuelViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesRefuelViewModelFactory(module, viewModelFactoryProvider);
  }

  /**
   * Bypasses providers and keeps the same null check.
   */
  public static RefuelViewModel proxyProvidesRefuelViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesRefuelViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
