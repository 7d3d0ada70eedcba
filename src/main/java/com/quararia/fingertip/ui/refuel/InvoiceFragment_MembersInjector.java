/*
 * Fills InvoiceFragment's injected view model field from a Provider. Each injectMembers call takes
 * one RefuelViewModel from the provider and hands it to the static setter.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<RefuelViewModel> otherApiViewModelProvider;

  public InvoiceFragment_MembersInjector(
      Provider<RefuelViewModel> otherApiViewModelProvider) {
    this.otherApiViewModelProvider = otherApiViewModelProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<RefuelViewModel> otherApiViewModelProvider) {
    return new InvoiceFragment_MembersInjector(otherApiViewModelProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    injectOtherApiViewModel(instance, otherApiViewModelProvider.get());
  }

  /**
   * Writes the field directly, which works only because otherApiViewModel is package-private and
   * in the same package.
   */
  public static void injectOtherApiViewModel(InvoiceFragment instance,
      RefuelViewModel otherApiViewModel) {
    instance.otherApiViewModel = otherApiViewModel;
  }
}
