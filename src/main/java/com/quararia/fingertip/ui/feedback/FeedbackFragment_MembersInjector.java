/*
 * Fills FeedbackFragment's two injected view model fields from the providers given at
 * construction. Each injectMembers call takes one instance from each provider and hands it to the
 * static helpers. Those helpers assign the fields directly, which works only because the fields
 * are not private.
 */
package com.quararia.fingertip.ui.feedback;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public FeedbackFragment_MembersInjector(Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new FeedbackFragment_MembersInjector(accountViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Both providers are queried on each call, so the values the fragment gets depend on each
    // provider's scoping.
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectAccountViewModel(FeedbackFragment instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectMainViewModel(FeedbackFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
