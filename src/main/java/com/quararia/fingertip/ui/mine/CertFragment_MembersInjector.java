/*
 * Writes a MainViewModel straight into a CertFragment's mainViewModel field, replacing whatever it
 * held.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class CertFragment_MembersInjector {
  public static void injectMainViewModel(CertFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
