package com.quararia.fingertip.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import javax.inject.Inject;

/**
 * The group chat MainActivity opens with the group the server names: the messages below the
 * group's name, and the group's members one tap away.
 */
public class ChatFragment extends BaseFragment {
    public static final String TITLE = "title";
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION = "conversation";
    @Inject
    ImViewModel imViewModel;
    @Override
    public int layoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        // MainActivity's back handling asks whether the question was solved before leaving.
        root.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().onBackPressed());
        root.findViewById(R.id.iv_right).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(GroupDetailFragment.GROUP_INFO, getArguments().getString(GroupDetailFragment.GROUP_INFO));
            goById(R.id.groupDetailFragment, bundle);
        });
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            ChatMessageListFragment messages = new ChatMessageListFragment();
            messages.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.container, messages).commit();
        }
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
