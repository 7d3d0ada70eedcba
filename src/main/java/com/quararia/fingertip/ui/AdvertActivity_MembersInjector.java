/*
 * Supplies AdvertActivity's advertViewModel field. injectMembers asks the provider for a value on
 * each call and passes it to the static setter. The setter writes the package-private field
 * directly, so this class must stay in the activity's package.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertActivity_MembersInjector implements MembersInjector<AdvertActivity> {
  private final Provider<AdvertViewModel> advertViewModelProvider;

  public AdvertActivity_MembersInjector(Provider<AdvertViewModel> advertViewModelProvider) {
    this.advertViewModelProvider = advertViewModelProvider;
  }

  public static MembersInjector<AdvertActivity> create(
      Provider<AdvertViewModel> advertViewModelProvider) {
    return new AdvertActivity_MembersInjector(advertViewModelProvider);
  }

  @Override
  public void injectMembers(AdvertActivity instance) {
    injectAdvertViewModel(instance, advertViewModelProvider.get());
  }

  public static void injectAdvertViewModel(AdvertActivity instance,
      AdvertViewModel advertViewModel) {
    instance.advertViewModel = advertViewModel;
  }
}
