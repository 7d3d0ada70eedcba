/*
 * Fills the four view-model fields of a CarMapFragment from providers captured at construction.
 * injectMembers pulls one value from each provider, in the order device, car, main, AoDuo. It
 * hands each value to a static setter that writes the fragment's field directly, which is why
 * those fields must be visible to this package rather than private. The static setters can also be
 * called alone to set a single field.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are final and set once. Each injectMembers call asks every provider again, so
 * whether two fragments share a view model depends on the providers, not on this class.
 */
public final class CarMapFragment_MembersInjector implements MembersInjector<CarMapFragment> {
  private final Provider<DeviceViewModel> deviceViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<AoDuoViewModel> aoDuoViewModelProvider;

  public CarMapFragment_MembersInjector(Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<CarViewModel> carViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<AoDuoViewModel> aoDuoViewModelProvider) {
    this.deviceViewModelProvider = deviceViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.aoDuoViewModelProvider = aoDuoViewModelProvider;
  }

  public static MembersInjector<CarMapFragment> create(
      Provider<DeviceViewModel> deviceViewModelProvider,
      Provider<CarViewModel> carViewModelProvider, Provider<MainViewModel> mainViewModelProvider,
      Provider<AoDuoViewModel> aoDuoViewModelProvider) {
    return new CarMapFragment_MembersInjector(deviceViewModelProvider, carViewModelProvider, mainViewModelProvider, aoDuoViewModelProvider);
  }

  @Override
  public void injectMembers(CarMapFragment instance) {
    injectDeviceViewModel(instance, deviceViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectAoDuoViewModel(instance, aoDuoViewModelProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectDeviceViewModel(CarMapFragment instance,
      DeviceViewModel deviceViewModel) {
    instance.deviceViewModel = deviceViewModel;
  }

  public static void injectCarViewModel(CarMapFragment instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  public static void injectMainViewModel(CarMapFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectAoDuoViewModel(CarMapFragment instance,
      AoDuoViewModel aoDuoViewModel) {
    instance.aoDuoViewModel = aoDuoViewModel;
  }
}
