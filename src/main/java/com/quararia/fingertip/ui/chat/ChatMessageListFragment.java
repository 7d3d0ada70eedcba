/*
 * Hosts the IM kit's ConversationFragment in its container, pointing it at a URI built from the
 * arguments ChatFragment passes down.
 */
package com.quararia.fingertip.ui.chat;

import android.net.Uri;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The messages of the conversation ChatFragment names, shown by the IM kit's conversation view.
 */
public class ChatMessageListFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean initView() {
        setBackgroundColor(R.color.bg);
        // The child manager restores an existing ConversationFragment after recreation, so a new
        // one is added only when the container is empty.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            ConversationFragment conversationFragment = new ConversationFragment();
            // For conversation "group", target "g1" and title "A B", the path ends in
            // conversation/group and the query is targetId=g1&title=A%20B, since
            // appendQueryParameter encodes each value.
            conversationFragment.setUri(Uri.parse("rong://" + requireContext().getPackageName() + "/conversation/"
                    + getArguments().getString(ChatFragment.CONVERSATION)).buildUpon()
                    .appendQueryParameter("targetId", getArguments().getString(ChatFragment.TARGET_ID))
                    .appendQueryParameter("title", getArguments().getString(ChatFragment.TITLE)).build());
            getChildFragmentManager().beginTransaction().replace(R.id.container, conversationFragment).commit();
        }
        return false;
    }

    @Override
    public void onLoadRetry() {
    }
}
