/*
 * Writes a MainViewModel into PdfBrowserFragment's package-visible field, the same way as for
 * LoginActivity.
 */
package com.quararia.fingertip.ui;

import com.quararia.fingertip.ui.viewmodel.MainViewModel;

public final class PdfBrowserFragment_MembersInjector {
  public static void injectMainViewModel(PdfBrowserFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
