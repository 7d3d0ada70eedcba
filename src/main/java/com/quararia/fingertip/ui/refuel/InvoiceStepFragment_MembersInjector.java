/*
 * Copies the supplied RefuelViewModel straight into InvoiceStepFragment's otherApiViewModel field,
 * which therefore cannot be private.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

public final class InvoiceStepFragment_MembersInjector {
  public static void injectOtherApiViewModel(InvoiceStepFragment instance, RefuelViewModel otherApiViewModel) {
    instance.otherApiViewModel = otherApiViewModel;
  }
}
