/*
 * Assigns the four view-model fields of MineFragment. injectMembers takes a value from each
 * provider in turn and passes it to the static setter for that field.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.CouponViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Providers are kept instead of values so that each injectMembers call draws from them again;
   * whether that yields new view models depends on how each provider was bound.
   */
  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<CouponViewModel> couponViewModelProvider;

  /**
   * The argument order is main, car, account, coupon, and create takes them in the same order.
   * Swapping two providers of different types fails to compile.
   */
  public MineFragment_MembersInjector(Provider<MainViewModel> mainViewModelProvider,
      Provider<CarViewModel> carViewModelProvider,
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<CouponViewModel> couponViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.couponViewModelProvider = couponViewModelProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MainViewModel> mainViewModelProvider,
      Provider<CarViewModel> carViewModelProvider,
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<CouponViewModel> couponViewModelProvider) {
    return new MineFragment_MembersInjector(mainViewModelProvider, carViewModelProvider, accountViewModelProvider, couponViewModelProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fields are set in declaration order with one get call each, so a provider that throws stops
    // the remaining assignments and leaves the later fields at their default null.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectCouponViewModel(instance, couponViewModelProvider.get());
  }

  /**
   * Each setter writes the package-visible field directly, and its annotation names the field it
   * fills, so renaming a field in MineFragment must be matched here.
   */
  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.MineFragment.mainViewModel")
  public static void injectMainViewModel(MineFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.MineFragment.carViewModel")
  public static void injectCarViewModel(MineFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.MineFragment.accountViewModel")
  public static void injectAccountViewModel(MineFragment instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  @InjectedFieldSignature("com.quararia.fingertip.ui.mine.MineFragment.couponViewModel")
  public static void injectCouponViewModel(MineFragment instance,
      CouponViewModel couponViewModel) {
    instance.couponViewModel = couponViewModel;
  }
}
