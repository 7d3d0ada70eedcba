/*
 * Members injector that sets WXEntryActivity.accountViewModel from a provider. injectMembers asks
 * the provider for a value on each call and writes it straight into the field, which is
 * package-visible so this class in the same package can assign it.
 */
package com.quararia.fingertip.wxapi;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  public WXEntryActivity_MembersInjector(Provider<AccountViewModel> accountViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<AccountViewModel> accountViewModelProvider) {
    return new WXEntryActivity_MembersInjector(accountViewModelProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectAccountViewModel(instance, accountViewModelProvider.get());
  }

  public static void injectAccountViewModel(WXEntryActivity instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
