/*
 * Assigns the injected AccountViewModel to a SetPwdActivity by writing its package-visible field
 * directly.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

public final class SetPwdActivity_MembersInjector {
  public static void injectAccountViewModel(SetPwdActivity instance, AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
