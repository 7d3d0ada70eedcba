/*
 * Fills CouponDetailFragment's injected mainViewModel. injectMembers takes one MainViewModel from
 * the provider on each call and assigns it through injectMainViewModel, which needs the field to
 * stay non-private.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailFragment_MembersInjector implements MembersInjector<CouponDetailFragment> {
  private final Provider<MainViewModel> mainViewModelProvider;

  public CouponDetailFragment_MembersInjector(Provider<MainViewModel> mainViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<CouponDetailFragment> create(
      Provider<MainViewModel> mainViewModelProvider) {
    return new CouponDetailFragment_MembersInjector(mainViewModelProvider);
  }

  @Override
  public void injectMembers(CouponDetailFragment instance) {
    // The provider is asked again on every injection, so whether the instance is shared depends on
    // its binding.
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectMainViewModel(CouponDetailFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
