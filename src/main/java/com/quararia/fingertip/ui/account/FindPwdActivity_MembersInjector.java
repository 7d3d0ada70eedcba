/*
 * Fills FindPwdActivity's accountViewModel field. injectMembers takes one AccountViewModel from
 * the provider on each call and assigns it to the package-visible field, so that field cannot be
 * private. The static injectAccountViewModel sets the field from an instance the caller already
 * holds.
 */
package com.quararia.fingertip.ui.account;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdActivity_MembersInjector
    implements MembersInjector<FindPwdActivity> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  public FindPwdActivity_MembersInjector(
      Provider<AccountViewModel> accountViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
  }

  public static MembersInjector<FindPwdActivity> create(
      Provider<AccountViewModel> accountViewModelProvider) {
    return new FindPwdActivity_MembersInjector(accountViewModelProvider);
  }

  @Override
  public void injectMembers(FindPwdActivity instance) {
    injectAccountViewModel(instance, accountViewModelProvider.get());
  }

  public static void injectAccountViewModel(FindPwdActivity instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
