/*
 * Supplies an EditInfoFragment with its MainViewModel: the constructor or create stores a
 * Provider, and injectMembers asks it for a value and writes that value straight into the
 * fragment's mainViewModel field.
 */
package com.quararia.fingertip.ui.index;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInfoFragment_MembersInjector implements MembersInjector<EditInfoFragment> {
  private final Provider<MainViewModel> mainViewModelProvider;

  public EditInfoFragment_MembersInjector(Provider<MainViewModel> mainViewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<EditInfoFragment> create(
      Provider<MainViewModel> mainViewModelProvider) {
    return new EditInfoFragment_MembersInjector(mainViewModelProvider);
  }

  @Override
  public void injectMembers(EditInfoFragment instance) {
    // get() runs again on every injection; whether it hands back the same instance each time
    // depends on how the provider is bound.
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectMainViewModel(EditInfoFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
