/*
 * Assigns the injected MainViewModel to a WebViewFragment by writing its package-visible field
 * directly.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class WebViewFragment_MembersInjector {
  public static void injectMainViewModel(WebViewFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
