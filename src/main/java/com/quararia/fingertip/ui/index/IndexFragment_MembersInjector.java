/*
 * Fills the seven view-model fields of an IndexFragment from seven Providers. The Providers are
 * captured at construction, through either the constructor or create. Each injectMembers call then
 * pulls one value from every Provider and assigns it straight to the matching fragment field. The
 * static per-field methods do the actual assignment, so a caller can also set a single field
 * without going through the Providers. Because the fields are written directly, they must stay
 * visible within this package.
 */
package com.quararia.fingertip.ui.index;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  /**
   * Every Provider is kept rather than its value, so each injection asks for a value again.
   */
  private final Provider<AccountViewModel> accountViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<RefuelViewModel> refuelViewModelProvider;

  private final Provider<MaintainViewModel> maintainViewModelProvider;

  private final Provider<AdvertViewModel> advertViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<DeviceViewModel> deviceViewModelProvider;

  /**
   * The parameter order has to match create and the field list; swapping two Providers of
   * different types would not compile, which guards against mix-ups.
   */
  public IndexFragment_MembersInjector(Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<RefuelViewModel> refuelViewModelProvider,
      Provider<MaintainViewModel> maintainViewModelProvider,
      Provider<AdvertViewModel> advertViewModelProvider,
      Provider<CarViewModel> carViewModelProvider,
      Provider<DeviceViewModel> deviceViewModelProvider) {
    this.accountViewModelProvider = accountViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.refuelViewModelProvider = refuelViewModelProvider;
    this.maintainViewModelProvider = maintainViewModelProvider;
    this.advertViewModelProvider = advertViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
    this.deviceViewModelProvider = deviceViewModelProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; it returns the interface type so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<IndexFragment> create(
      Provider<AccountViewModel> accountViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<RefuelViewModel> refuelViewModelProvider,
      Provider<MaintainViewModel> maintainViewModelProvider,
      Provider<AdvertViewModel> advertViewModelProvider,
      Provider<CarViewModel> carViewModelProvider,
      Provider<DeviceViewModel> deviceViewModelProvider) {
    return new IndexFragment_MembersInjector(accountViewModelProvider, mainViewModelProvider, refuelViewModelProvider, maintainViewModelProvider, advertViewModelProvider, carViewModelProvider, deviceViewModelProvider);
  }

  /**
   * The fields are filled in a fixed order. If one get() throws, the fields set before it keep
   * their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(IndexFragment instance) {
    // get() is evaluated before the assignment, so a Provider failure leaves this field untouched.
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectRefuelViewModel(instance, refuelViewModelProvider.get());
    injectMaintainViewModel(instance, maintainViewModelProvider.get());
    injectAdvertViewModel(instance, advertViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the fragment's reference.
   */
  public static void injectAccountViewModel(IndexFragment instance,
      AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectMainViewModel(IndexFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectRefuelViewModel(IndexFragment instance,
      RefuelViewModel refuelViewModel) {
    instance.refuelViewModel = refuelViewModel;
  }

  public static void injectMaintainViewModel(IndexFragment instance,
      MaintainViewModel maintainViewModel) {
    instance.maintainViewModel = maintainViewModel;
  }

  public static void injectAdvertViewModel(IndexFragment instance,
      AdvertViewModel advertViewModel) {
    instance.advertViewModel = advertViewModel;
  }

  public static void injectCarViewModel(IndexFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  public static void injectDeviceViewModel(IndexFragment instance,
      DeviceViewModel deviceViewModel) {
    // Last of the seven setters; together they cover every Provider held above.
    instance.deviceViewModel = deviceViewModel;
  }
}
