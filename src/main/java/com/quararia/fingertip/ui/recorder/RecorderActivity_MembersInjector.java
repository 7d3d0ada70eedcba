/*
 * Sets RecorderActivity's two injected view-model fields directly. Each static method writes one
 * package-private field, so the class must share that package.
 */
package com.quararia.fingertip.ui.recorder;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RecorderViewModel;

public final class RecorderActivity_MembersInjector {
  public static void injectRecorderViewModel(RecorderActivity instance, RecorderViewModel recorderViewModel) {
    instance.recorderViewModel = recorderViewModel;
  }
  public static void injectMainViewModel(RecorderActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
