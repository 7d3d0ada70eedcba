/*
 * Writes CouponItemFragment's couponViewModel. injectMembers takes one instance from the provider
 * on each call and assigns it via injectCouponViewModel, so the field must stay non-private.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.CouponViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponItemFragment_MembersInjector implements MembersInjector<CouponItemFragment> {
  private final Provider<CouponViewModel> couponViewModelProvider;

  public CouponItemFragment_MembersInjector(Provider<CouponViewModel> couponViewModelProvider) {
    this.couponViewModelProvider = couponViewModelProvider;
  }

  public static MembersInjector<CouponItemFragment> create(
      Provider<CouponViewModel> couponViewModelProvider) {
    return new CouponItemFragment_MembersInjector(couponViewModelProvider);
  }

  @Override
  public void injectMembers(CouponItemFragment instance) {
    // The provider is asked on every injection, so whether the instance is reused depends on how
    // it is bound.
    injectCouponViewModel(instance, couponViewModelProvider.get());
  }

  public static void injectCouponViewModel(CouponItemFragment instance,
      CouponViewModel couponViewModel) {
    instance.couponViewModel = couponViewModel;
  }
}
