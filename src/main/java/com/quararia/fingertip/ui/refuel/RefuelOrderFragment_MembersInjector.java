/*
 * Copies the supplied RefuelViewModel straight into RefuelOrderFragment's otherApiViewModel field,
 * which therefore cannot be private.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

public final class RefuelOrderFragment_MembersInjector {
  public static void injectOtherApiViewModel(RefuelOrderFragment instance, RefuelViewModel otherApiViewModel) {
    instance.otherApiViewModel = otherApiViewModel;
  }
}
