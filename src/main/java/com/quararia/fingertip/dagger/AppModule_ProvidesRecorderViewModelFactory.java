/*
 * Supplies RecorderViewModel to Dagger's graph by delegating to
 * AppModule.providesRecorderViewModel, whose ViewModelFactory argument is taken from a provider
 * only when an instance is asked for.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.RecorderViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRecorderViewModelFactory implements Factory<RecorderViewModel> {
  private final AppModule module;

  /**
   * Not resolved in the constructor, so creating this object does no work on the
   * ViewModelFactory's account and cannot fail because of it.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesRecorderViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Asks the provider and the module anew on each call; a null from the module throws a
   * NullPointerException with the message below.
   */
  @Override
  public RecorderViewModel get() {
    return Preconditions.checkNotNull(
        module.providesRecorderViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesRecorderViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesRecorderViewModelFactory(module, viewModelFactoryProvider);
  }

  public static RecorderViewModel proxyProvidesRecorderViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesRecorderViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
