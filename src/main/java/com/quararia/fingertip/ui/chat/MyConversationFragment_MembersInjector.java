/*
 * Sets a MyConversationFragment's imViewModel field to the given ImViewModel by direct assignment
 * from the same package.
 */
package com.quararia.fingertip.ui.chat;

import com.quararia.fingertip.ui.viewmodel.ImViewModel;

public final class MyConversationFragment_MembersInjector {
  public static void injectImViewModel(MyConversationFragment instance, ImViewModel imViewModel) {
    instance.imViewModel = imViewModel;
  }
}
