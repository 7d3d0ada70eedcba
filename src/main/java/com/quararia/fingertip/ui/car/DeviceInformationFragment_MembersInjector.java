/*
 * Fills the two view model fields of a DeviceInformationFragment from Dagger providers. The
 * constructor and create only store the providers. injectMembers asks each provider for a value at
 * injection time and writes it through the static helpers, which assign the package-private fields
 * directly.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInformationFragment_MembersInjector implements MembersInjector<DeviceInformationFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  public DeviceInformationFragment_MembersInjector(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<CarViewModel> carViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
  }

  public static MembersInjector<DeviceInformationFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<CarViewModel> carViewModelProvider) {
    return new DeviceInformationFragment_MembersInjector(deviceViewModelProvider, carViewModelProvider);
  }

  @Override
  public void injectMembers(DeviceInformationFragment instance) {
    // get is called on every injection, so whether fragments share a view model instance depends
    // on how each provider is scoped.
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
  }

  /**
   * Can also be called directly to set the field without going through a provider.
   */
  public static void injectDeviceViewModel(DeviceInformationFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectCarViewModel(DeviceInformationFragment instance,
      CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
}
