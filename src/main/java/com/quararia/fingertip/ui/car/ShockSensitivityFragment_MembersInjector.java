/*
 * Dagger members-injection helpers for ShockSensitivityFragment. They write DeviceViewModel and
 * MainViewModel directly into its package-visible fields, which save uses to send the command.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class ShockSensitivityFragment_MembersInjector {
  public static void injectDeviceViewModel(ShockSensitivityFragment instance, DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }
  public static void injectMainViewModel(ShockSensitivityFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
