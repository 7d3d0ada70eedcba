/*
 * Dagger members injector for RefuelBookingFragment. It holds one Provider for each of the four
 * view models, and injectMembers calls get() on each and writes the result into the matching
 * fragment field. create is a static factory that does exactly what the constructor does. The
 * static inject methods each set a single field and can be called on their own. These direct
 * writes compile only because the fragment's fields have package access and this class is in the
 * same package.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefuelBookingFragment_MembersInjector
        implements MembersInjector<RefuelBookingFragment> {
  /**
   * Providers are stored when the injector is built; get() is called only when injectMembers runs.
   */
  private final Provider<RefuelViewModel> refuelViewModelProvider;

  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  public RefuelBookingFragment_MembersInjector(
      Provider<RefuelViewModel> refuelViewModelProvider,
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<CarViewModel> carViewModelProvider) {
    this.refuelViewModelProvider = refuelViewModelProvider;
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
  }

  public static MembersInjector<RefuelBookingFragment> create(
      Provider<RefuelViewModel> refuelViewModelProvider,
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<CarViewModel> carViewModelProvider) {
    return new RefuelBookingFragment_MembersInjector(
        refuelViewModelProvider,
        deviceViewModelProvider,
        mainViewModelProvider,
        carViewModelProvider);
  }

  @Override
  public void injectMembers(RefuelBookingFragment instance) {
    // Fills the fields in a fixed order: refuel, device, main, then car, with one get() per field
    // for each injection.
    injectRefuelViewModel(instance, refuelViewModelProvider.get());
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
  }

  public static void injectRefuelViewModel(
      RefuelBookingFragment instance, RefuelViewModel refuelViewModel) {
    instance.refuelViewModel = refuelViewModel;
  }

  public static void injectDeviceViewModel(
      RefuelBookingFragment instance, DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectMainViewModel(
      RefuelBookingFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectCarViewModel(
      RefuelBookingFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }
}
