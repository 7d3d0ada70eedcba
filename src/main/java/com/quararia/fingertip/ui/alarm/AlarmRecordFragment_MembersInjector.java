/*
 * Sets the two @Inject view-model fields of AlarmRecordFragment from Dagger providers. The
 * constructor or create stores the providers, and injectMembers takes one value from each and
 * assigns it through the static setters. These setters can also be called alone with a ready
 * value, and they can assign the package-private fields directly because they are in the same
 * package.
 */
package com.quararia.fingertip.ui.alarm;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmRecordFragment_MembersInjector implements MembersInjector<AlarmRecordFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public AlarmRecordFragment_MembersInjector(Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<AlarmRecordFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new AlarmRecordFragment_MembersInjector(deviceViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(AlarmRecordFragment instance) {
    // The providers are asked again on each call, so their scope decides whether the view models
    // are shared or new.
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectDeviceViewModel(AlarmRecordFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectMainViewModel(AlarmRecordFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
