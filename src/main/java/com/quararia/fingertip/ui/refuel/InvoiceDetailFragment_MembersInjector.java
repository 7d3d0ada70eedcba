/*
 * Copies the supplied RefuelViewModel straight into the fragment's refuelViewModel field, so that
 * field cannot be private.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

public final class InvoiceDetailFragment_MembersInjector {
  public static void injectRefuelViewModel(InvoiceDetailFragment instance, RefuelViewModel refuelViewModel) {
    instance.refuelViewModel = refuelViewModel;
  }
}
