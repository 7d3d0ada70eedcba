package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<CarViewModel> carViewModelProvider;

  private final Provider<ImViewModel> imViewModelProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> mainViewModelProvider,
      Provider<CarViewModel> carViewModelProvider, Provider<ImViewModel> imViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.carViewModelProvider = carViewModelProvider;
    this.imViewModelProvider = imViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainViewModel> mainViewModelProvider, Provider<CarViewModel> carViewModelProvider,
      Provider<ImViewModel> imViewModelProvider) {
    return new MainActivity_MembersInjector(mainViewModelProvider, carViewModelProvider,
        imViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per call, in this order. Injecting again overwrites the fields
    // with whatever the providers return at that time.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectCarViewModel(instance, carViewModelProvider.get());
    injectImViewModel(instance, imViewModelProvider.get());
  }

  public static void injectMainViewModel(MainActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectCarViewModel(MainActivity instance, CarViewModel carViewModel) {
    instance.carViewModel = carViewModel;
  }

  public static void injectImViewModel(MainActivity instance, ImViewModel imViewModel) {
    instance.imViewModel = imViewModel;
  }
}
