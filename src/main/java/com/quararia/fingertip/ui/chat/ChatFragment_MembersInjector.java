/*
 * Dagger members-injection helper writing ImViewModel into ChatFragment's package-visible field.
 */
package com.quararia.fingertip.ui.chat;

import com.quararia.fingertip.ui.viewmodel.ImViewModel;

public final class ChatFragment_MembersInjector {
  public static void injectImViewModel(ChatFragment instance, ImViewModel imViewModel) {
    instance.imViewModel = imViewModel;
  }
}
