/*
 * Writes ShareFragment's package-private accountViewModel field directly, so it must share that
 * package.
 */
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

public final class ShareFragment_MembersInjector {
  public static void injectAccountViewModel(ShareFragment instance, AccountViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
