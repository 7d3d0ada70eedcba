/*
 * Static helper that writes the two injected view models straight into a TrackSubsectionFragment's
 * fields, so those fields cannot be private.
 */
package com.quararia.fingertip.ui.track;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class TrackSubsectionFragment_MembersInjector {
  public static void injectDeviceViewModel(TrackSubsectionFragment instance, DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }
  public static void injectMainViewModel(TrackSubsectionFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
