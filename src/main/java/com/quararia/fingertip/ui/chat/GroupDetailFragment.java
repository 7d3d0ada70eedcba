/*
 * Decodes the ImGroup JSON passed under GROUP_INFO, shows the group's name as the title and lists
 * its members. A header action opens myConversationFragment. The member row adapter comes from the
 * static members method, which MyConversationFragment also uses for its staff lists.
 */
package com.quararia.fingertip.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.im.ImFriendInfo;
import com.quararia.fingertip.model.im.ImGroup;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The chat group's name and members, from the ImGroup the chat was opened with.
 */
public class GroupDetailFragment extends BaseFragment {
    /**
     * Argument key holding the group as a JSON string, which ChatFragment copies from its own
     * arguments.
     */
    public static final String GROUP_INFO = "groupInfo";
    @Override
    public int layoutId() {
        return R.layout.fragment_group_detail;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        // The argument must hold a JSON object that Gson can map onto ImGroup.
        ImGroup group = new Gson().fromJson(getArguments().getString(GROUP_INFO), ImGroup.class);
        ((TextView) root.findViewById(R.id.tv_title)).setText(group.getGroupName());
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        root.findViewById(R.id.tv_right).setOnClickListener(v -> goById(R.id.myConversationFragment, null));
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(members(this, group.getMemberList()));
        return true;
    }

    /** Rows of nickname and avatar; avatar paths are relative to the files host, as MainActivity's provider does. */
    static CommonAdapter<ImFriendInfo> members(BaseFragment fragment, List<ImFriendInfo> list) {
        // Glide is bound to the fragment passed in, so image loads follow that fragment's
        // lifecycle.
        return new CommonAdapter<ImFriendInfo>(fragment.getContext(), R.layout.item_group_member, list) {
            @Override
            protected void convert(ViewHolder holder, ImFriendInfo friend, int position) {
                holder.setText(R.id.tv_name, friend.getNickName());
                String url = friend.getHeadPortraitUrl();
                // A null path stays null. A path without the files host gets the host prefixed, so
                // "a/1.png" becomes the host followed by "a/1.png". A value that already contains
                // the host is used as is.
                if (url != null && !url.contains("https://files.cdn.example/")) url = "https://files.cdn.example/" + url;
                // The default avatar is passed as both arguments of newRequestOptions.
                Glide.with(fragment).load(url).apply(newRequestOptions(R.mipmap.avatar_default, R.mipmap.avatar_default))
                        .into((ImageView) holder.getView(R.id.iv_avatar));
            }
        };
    }

    @Override
    public void onLoadRetry() {
    }
}
