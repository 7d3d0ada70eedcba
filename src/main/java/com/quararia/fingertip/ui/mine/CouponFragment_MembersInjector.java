/*
 * Sets CouponFragment's couponViewModel. injectMembers fetches one CouponViewModel from the
 * provider on each call and hands it to injectCouponViewModel, which writes the non-private field
 * directly.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.CouponViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<CouponViewModel> couponViewModelProvider;

  public CouponFragment_MembersInjector(Provider<CouponViewModel> couponViewModelProvider) {
    this.couponViewModelProvider = couponViewModelProvider;
  }

  public static MembersInjector<CouponFragment> create(
      Provider<CouponViewModel> couponViewModelProvider) {
    return new CouponFragment_MembersInjector(couponViewModelProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // The provider is queried on every injection; whether that gives a shared instance depends on
    // its binding.
    injectCouponViewModel(instance, couponViewModelProvider.get());
  }

  public static void injectCouponViewModel(CouponFragment instance,
      CouponViewModel couponViewModel) {
    instance.couponViewModel = couponViewModel;
  }
}
