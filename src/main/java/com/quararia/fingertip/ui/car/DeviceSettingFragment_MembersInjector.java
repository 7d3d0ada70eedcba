/*
 * Fills the two view model fields of a DeviceSettingFragment from Dagger providers. The
 * constructor and create only store the providers. injectMembers asks each provider for a value
 * when injection happens and hands it to the static helpers, which assign the fragment's
 * package-private fields directly, without any checks.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingFragment_MembersInjector implements MembersInjector<DeviceSettingFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public DeviceSettingFragment_MembersInjector(Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<DeviceSettingFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new DeviceSettingFragment_MembersInjector(deviceViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(DeviceSettingFragment instance) {
    // get is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  /**
   * Can be called on its own to set the field without a provider.
   */
  public static void injectDeviceViewModel(DeviceSettingFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectMainViewModel(DeviceSettingFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
