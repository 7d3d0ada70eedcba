/*
 * Fills FeedbackRecordFragment's account and main view model fields from two providers.
 * injectMembers takes one instance from each provider per call and passes it to the static
 * helpers, which write the fields directly. That works only because the fields are not private.
 * Injection happens when the fragment calls getDagger().inject in initView.
 */
package com.quararia.fingertip.ui.feedback;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackRecordFragment_MembersInjector implements MembersInjector<FeedbackRecordFragment> {
  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public FeedbackRecordFragment_MembersInjector(Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<FeedbackRecordFragment> create(
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new FeedbackRecordFragment_MembersInjector(accountViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackRecordFragment instance) {
    // The account view model must be set before the car observer runs, because that observer uses
    // it to request the feedback list.
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectAccountViewModel(FeedbackRecordFragment instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectMainViewModel(FeedbackRecordFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
