/*
 * Fills ChangePwdActivity's accountViewModel field. injectMembers takes one AccountViewModel from
 * the provider on each call and assigns it to the package-visible field, which therefore cannot be
 * private. The static injectAccountViewModel sets the field from an instance the caller already
 * has.
 */
package com.quararia.fingertip.ui.account;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector
    implements MembersInjector<ChangePwdActivity> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  public ChangePwdActivity_MembersInjector(
      Provider<AccountViewModel> accountViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<AccountViewModel> accountViewModelProvider) {
    return new ChangePwdActivity_MembersInjector(accountViewModelProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    injectAccountViewModel(instance, accountViewModelProvider.get());
  }

  public static void injectAccountViewModel(ChangePwdActivity instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
