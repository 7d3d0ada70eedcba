/*
 * Dagger members-injection helper that writes MainViewModel into GuideRecorderFragment's
 * package-visible field.
 */
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class GuideRecorderFragment_MembersInjector {
  public static void injectMainViewModel(GuideRecorderFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
