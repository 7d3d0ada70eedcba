/*
 * Bridges AppModule.providesDeviceViewModel into Dagger: the graph calls get(), which obtains a
 * ViewModelFactory from the provider and lets the module build the DeviceViewModel from it.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDeviceViewModelFactory implements Factory<DeviceViewModel> {
  private final AppModule module;

  /**
   * Stored unresolved; get() is the first point at which a ViewModelFactory is requested.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AppModule_ProvidesDeviceViewModelFactory(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Enforces a non-null result: if the module returns null, checkNotNull throws a
   * NullPointerException with the message shown instead of handing null to the graph.
   */
  @Override
  public DeviceViewModel get() {
    return Preconditions.checkNotNull(
        module.providesDeviceViewModel(viewModelFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesDeviceViewModelFactory create(
      AppModule module, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AppModule_ProvidesDeviceViewModelFactory(module, viewModelFactoryProvider);
  }

  public static DeviceViewModel proxyProvidesDeviceViewModel(
      AppModule instance, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.providesDeviceViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
