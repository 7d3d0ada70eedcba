/*
 * Fills the two view model fields of a RecorderPicFragment from providers. injectMembers takes one
 * instance from each provider per call and assigns it straight to the fragment's fields, so those
 * fields must be visible within the package. The static inject methods let each field be set on
 * its own.
 */
package com.quararia.fingertip.ui.recorder;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderPicFragment_MembersInjector implements MembersInjector<RecorderPicFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public RecorderPicFragment_MembersInjector(Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<RecorderPicFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new RecorderPicFragment_MembersInjector(deviceViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(RecorderPicFragment instance) {
    // Each call asks the providers again; whether the result is new or shared depends on how the
    // provider was bound.
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectDeviceViewModel(RecorderPicFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectMainViewModel(RecorderPicFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
