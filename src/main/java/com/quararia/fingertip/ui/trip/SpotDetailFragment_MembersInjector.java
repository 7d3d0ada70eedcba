/*
 * Fills the two view-model fields of a spot detail fragment from Dagger providers. The constructor
 * or create stores the providers. injectMembers then asks each provider for a value, the trip view
 * model first, and writes it straight into the fragment's fields. Those fields must therefore be
 * visible from this package.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpotDetailFragment_MembersInjector implements MembersInjector<SpotDetailFragment> {
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  public SpotDetailFragment_MembersInjector(Provider<TripViewModel> tripViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<SpotDetailFragment> create(
      Provider<TripViewModel> tripViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider) {
    return new SpotDetailFragment_MembersInjector(tripViewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(SpotDetailFragment instance) {
    // Each call asks the providers again, so whether this fragment shares view models with other
    // screens depends on the providers' scope, not on this class.
    injectTripViewModel(instance, tripViewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  /**
   * Static, so a caller that already holds a view model can assign it without going through a
   * provider.
   */
  public static void injectTripViewModel(SpotDetailFragment instance,
      TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }

  public static void injectMainViewModel(SpotDetailFragment instance,
      MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
