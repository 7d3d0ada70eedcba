/*
 * Assigns the injected MainViewModel to a WebViewActivity by writing its package-visible field
 * directly.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class WebViewActivity_MembersInjector {
  public static void injectMainViewModel(WebViewActivity instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
