// Stand-in for RongCloud IMKit's IMentionedInputListener.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
