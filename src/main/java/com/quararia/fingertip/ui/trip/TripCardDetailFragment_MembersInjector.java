/*
 * Writes the fragment's single view-model field from a Dagger provider. The constructor or create
 * stores the provider. Each call to injectMembers then gets a value from it and assigns that value
 * directly to the fragment's field.
 */
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.ui.viewmodel.TripViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripCardDetailFragment_MembersInjector implements MembersInjector<TripCardDetailFragment> {
  private final Provider<TripViewModel> tripViewModelProvider;

  public TripCardDetailFragment_MembersInjector(Provider<TripViewModel> tripViewModelProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
  }

  public static MembersInjector<TripCardDetailFragment> create(
      Provider<TripViewModel> tripViewModelProvider) {
    return new TripCardDetailFragment_MembersInjector(tripViewModelProvider);
  }

  @Override
  public void injectMembers(TripCardDetailFragment instance) {
    // Each call asks the provider again, so whether the instance is shared depends on the
    // provider's scope.
    injectTripViewModel(instance, tripViewModelProvider.get());
  }

  public static void injectTripViewModel(TripCardDetailFragment instance,
      TripViewModel tripViewModel) {
    instance.tripViewModel = tripViewModel;
  }
}
