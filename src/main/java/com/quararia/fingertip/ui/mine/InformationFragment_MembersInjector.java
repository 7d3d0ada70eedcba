/*
 * Fills the two view-model fields of InformationFragment from providers. injectMembers asks each
 * provider for a value and hands it to a static setter that assigns the field directly, so those
 * fields must be reachable from this package.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<AccountViewModel> accountViewModelProvider;

  public InformationFragment_MembersInjector(Provider<MainViewModel> mainViewModelProvider,
      Provider<AccountViewModel> accountViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.accountViewModelProvider = accountViewModelProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<MainViewModel> mainViewModelProvider,
      Provider<AccountViewModel> accountViewModelProvider) {
    return new InformationFragment_MembersInjector(mainViewModelProvider, accountViewModelProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared view model or a new
    // one depends on how the provider was bound. The main view model is set before the account
    // one.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
  }

  /**
   * The annotation records which fragment field this setter fills. The setter is static, so a
   * caller can set one field without building an injector.
   */
  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.InformationFragment.mainViewModel")
  public static void injectMainViewModel(InformationFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.InformationFragment.accountViewModel")
  public static void injectAccountViewModel(InformationFragment instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
