/*
 * Hosts a Rong IM ConversationFragment in the container view, under a title bar whose text comes
 * from the "title" intent extra.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;

public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);

        // The starting intent must carry extras that include "title"; getExtras() is null
        // otherwise and this line throws.
        initTitleBar(true,true,getIntent().getExtras().getString("title"));

        ConversationFragment conversationFragment = new ConversationFragment();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the conversation.
        fragmentTransaction.replace(R.id.container,conversationFragment);
        fragmentTransaction.commit();

    }

    private void initIm(){
        // The listener returns true for every conversation type and input.
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
                return true;
            }
        });
    }
}
