// Stand-in for RongCloud IMKit's ConversationFragment: a plain list of the in-memory messages of the conversation its uri names, with the kit's input and send button beneath.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {

    /** A uri like rong://&lt;package&gt;/conversation/group?targetId=...; without one the host activity's intent data is used. */
    public void setUri(Uri uri) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putParcelable("uri", uri);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        Uri uri = getArguments() != null ? getArguments().getParcelable("uri") : null;
        if (uri == null && getActivity() != null) uri = getActivity().getIntent().getData();
        Conversation.ConversationType type = null;
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (uri != null && t.getName().equals(uri.getLastPathSegment())) type = t;
        }
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        Conversation conversation = type == null || targetId == null ? null : RongIMClient.getInstance().getConversation(type, targetId);
        if (conversation != null) {
            // The list is filled only once, when the view is made, so messages that arrive later
            // show only after the view is made again; IMKit's fragment adds them as they arrive.
            for (Message m : conversation.getMessages()) list.addView(line(m));
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
        EditText input = new EditText(inflater.getContext());
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        Conversation.ConversationType sendType = type;
        send.setOnClickListener(v -> {
            Message m = sendType == null || targetId == null ? null
                    : RongIMClient.getInstance().sendMessage(sendType, targetId, input.getText().toString());
            if (m == null) return;
            list.addView(line(m));
            input.setText("");
        });
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        return root;
    }

    private TextView line(Message m) {
        UserInfo user = RongIM.getInstance().getUserInfo(m.getSenderUserId());
        TextView line = new TextView(requireContext());
        line.setText((user != null && user.getName() != null ? user.getName() : m.getSenderUserId()) + ": " + m.getText());
        return line;
    }
}
