/*
 * Writes a MainViewModel straight into LoginActivity's field, which therefore cannot be private.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class LoginActivity_MembersInjector {
  public static void injectMainViewModel(LoginActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
