/*
 * Fills the injected DeviceViewModel field of AlarmRecordYearFragment. The injector stores a
 * provider, and injectMembers takes one value from it and assigns it through the static
 * injectDeviceViewModel, which can also be called alone with a ready value.
 */
package com.quararia.fingertip.ui.alarm;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmRecordYearFragment_MembersInjector implements MembersInjector<AlarmRecordYearFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  public AlarmRecordYearFragment_MembersInjector(Provider<DeviceViewModel> deviceViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
  }

  public static MembersInjector<AlarmRecordYearFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider) {
    return new AlarmRecordYearFragment_MembersInjector(deviceViewModelProvider);
  }

  @Override
  public void injectMembers(AlarmRecordYearFragment instance) {
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
  }

  public static void injectDeviceViewModel(AlarmRecordYearFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }
}
