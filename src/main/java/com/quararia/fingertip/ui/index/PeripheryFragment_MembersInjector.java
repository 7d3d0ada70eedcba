/*
 * Sets a PeripheryFragment's mainViewModel field to the given MainViewModel by direct assignment
 * from the same package.
 */
package com.quararia.fingertip.ui.index;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class PeripheryFragment_MembersInjector {
  public static void injectMainViewModel(PeripheryFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
