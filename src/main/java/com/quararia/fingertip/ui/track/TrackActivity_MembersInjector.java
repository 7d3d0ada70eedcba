/*
 * Assigns the two injected view models straight into TrackActivity's fields, one static method per
 * field, so neither field can be private.
 */
package com.quararia.fingertip.ui.track;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class TrackActivity_MembersInjector {
  public static void injectDeviceViewModel(TrackActivity instance, DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }
  public static void injectMainViewModel(TrackActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
