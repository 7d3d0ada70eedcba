// SKELETON
package com.quararia.fingertip.ui.chat;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

public class GroupDetailFragment extends BaseFragment {
    public static final String GROUP_INFO = "groupInfo";
    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public boolean initView() {
        return false;
    }

    @Override
    public void onLoadRetry() {
    }
}
