/*
 * Supplies InvoiceRecordFragment's RefuelViewModel. Each injectMembers call takes one instance
 * from the provider and passes it to the static setter, which assigns the package-private field
 * directly.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordFragment_MembersInjector implements MembersInjector<InvoiceRecordFragment> {
  private final Provider<RefuelViewModel> otherApiViewModelProvider;

  public InvoiceRecordFragment_MembersInjector(
      Provider<RefuelViewModel> otherApiViewModelProvider) {
    this.otherApiViewModelProvider = otherApiViewModelProvider;
  }

  /**
   * A static factory that does the same as the constructor, for callers holding only the Provider.
   */
  public static MembersInjector<InvoiceRecordFragment> create(
      Provider<RefuelViewModel> otherApiViewModelProvider) {
    return new InvoiceRecordFragment_MembersInjector(otherApiViewModelProvider);
  }

  @Override
  public void injectMembers(InvoiceRecordFragment instance) {
    injectOtherApiViewModel(instance, otherApiViewModelProvider.get());
  }

  public static void injectOtherApiViewModel(InvoiceRecordFragment instance,
      RefuelViewModel otherApiViewModel) {
    instance.otherApiViewModel = otherApiViewModel;
  }
}
