/*
 * Writes GasStationFragment's injected fields directly, one static method per field.
 * otherApiViewModel and refuelViewModel are separate fields that both take a RefuelViewModel;
 * whether they hold the same instance depends only on what the caller passes.
 */
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;

public final class GasStationFragment_MembersInjector {
  public static void injectOtherApiViewModel(GasStationFragment instance, RefuelViewModel otherApiViewModel) {
    instance.otherApiViewModel = otherApiViewModel;
  }
  public static void injectRefuelViewModel(GasStationFragment instance, RefuelViewModel refuelViewModel) {
    instance.refuelViewModel = refuelViewModel;
  }
  public static void injectMainViewModel(GasStationFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
