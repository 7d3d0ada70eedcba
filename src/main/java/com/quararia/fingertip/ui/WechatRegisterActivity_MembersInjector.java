/*
 * Fills WechatRegisterActivity's accountViewModel field. injectMembers takes one AccountViewModel
 * from the provider on each call and writes it into the package-visible field, which is why that
 * field cannot be private. The static injectAccountViewModel sets the field directly from an
 * instance the caller already holds.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatRegisterActivity_MembersInjector
    implements MembersInjector<WechatRegisterActivity> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  public WechatRegisterActivity_MembersInjector(
      Provider<AccountViewModel> accountViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
  }

  public static MembersInjector<WechatRegisterActivity> create(
      Provider<AccountViewModel> accountViewModelProvider) {
    return new WechatRegisterActivity_MembersInjector(accountViewModelProvider);
  }

  @Override
  public void injectMembers(WechatRegisterActivity instance) {
    injectAccountViewModel(instance, accountViewModelProvider.get());
  }

  public static void injectAccountViewModel(WechatRegisterActivity instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
