/*
 * Dagger members-injection helpers for PhoneControlFragment, one per injected view model. Each
 * assigns AoDuoViewModel, DeviceViewModel or MainViewModel directly to the fragment's
 * package-visible field of that type, so those fields must stay non-private.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class PhoneControlFragment_MembersInjector {
  public static void injectAoDuoViewModel(PhoneControlFragment instance, AoDuoViewModel aoDuoViewModel) {
    instance.aoDuoViewModel = aoDuoViewModel;
  }
  public static void injectDeviceViewModel(PhoneControlFragment instance, DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }
  public static void injectMainViewModel(PhoneControlFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
