/*
 * Assigns the injected AccountViewModel to a RegisterActivity by writing its package-visible field
 * directly.
 */
package com.quararia.fingertip.ui.account;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

public final class RegisterActivity_MembersInjector {
  public static void injectAccountViewModel(RegisterActivity instance, AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
