/*
 * Shows the IM conversations from ImViewModel as text rows, plus a tab bar of staff role tags; the
 * selected tag loads that role's members into the list. initView starts watching conversations and
 * calls onLoadRetry, which loads the tags. tagObserver builds the tabs and selects the first;
 * select recolours the tabs and loads that tag's friends into friendObserver. Rows and tabs are
 * both plain centred TextViews made by row.
 */
package com.quararia.fingertip.ui.chat;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Dictionary;
import com.quararia.fingertip.model.im.ImFriendInfo;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import javax.inject.Inject;

import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * 我的顾问: the group conversations the IM client holds, and the shop's staff by role tag.
 */
public class MyConversationFragment extends BaseFragment {
    @Inject
    ImViewModel imViewModel;
    private LinearLayout llConversation;
    private LinearLayout tab;
    private RecyclerView rv;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_conversation;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的顾问");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        llConversation = root.findViewById(R.id.ll_conversation);
        tab = root.findViewById(R.id.tab);
        rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observed once per view, and each emission rebuilds the whole conversation list.
        imViewModel.getConversations(false).observe(getViewLifecycleOwner(), conversationObserver);
        onLoadRetry();
        return true;
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        imViewModel.getImChatTag().observe(getViewLifecycleOwner(), tagObserver);
    }

    Observer<List<Conversation>> conversationObserver = conversations -> {
        // Clearing first keeps repeated emissions from stacking rows; a null list leaves the list
        // empty.
        llConversation.removeAllViews();
        if (conversations == null) return;
        for (Conversation conversation : conversations) {
            // A target "g1" with 3 unread messages shows as "g1  未读 3".
            llConversation.addView(row(conversation.getTargetId() + "  未读 " + conversation.getUnreadMessageCount()));
        }
    };

    /** One tab per role tag; the first is shown at once. */
    Observer<BaseResponse<List<Dictionary>>> tagObserver = response -> {
        // On failure the old tabs and list stay, and only a toast is shown.
        if (!response.isSuccess()) {
            showToast(response.getMsg());
            return;
        }
        tab.removeAllViews();
        for (Dictionary tag : response.getData()) {
            TextView item = row(tag.getDictValue());
            item.setOnClickListener(v -> select(tag));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tab.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // An empty tag list builds no tabs and leaves the member list as it was.
        if (!response.getData().isEmpty()) select(response.getData().get(0));
    };

    private void select(Dictionary tag) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            TextView item = (TextView) tab.getChildAt(i);
            // Tabs are matched by text, so every tab whose text equals the tag's value gets the
            // btn colour and the rest turn black.
            item.setTextColor(getResources().getColor(item.getText().toString().equals(tag.getDictValue()) ? R.color.btn : R.color.black));
        }
        imViewModel.getImFriends(tag.getDictValue()).observe(getViewLifecycleOwner(), friendObserver);
    }

    Observer<BaseResponse<List<ImFriendInfo>>> friendObserver = response -> {
        // A null response clears the list; a failed one leaves the previous list in place.
        if (response == null) {
            rv.setAdapter(null);
        } else if (response.isSuccess()) {
            rv.setAdapter(GroupDetailFragment.members(this, response.getData()));
        }
    };

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Padding is in pixels, 24 on each side.
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
