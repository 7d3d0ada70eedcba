// SKELETON
package com.quararia.fingertip.ui.chat;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import javax.inject.Inject;

public class MyConversationFragment extends BaseFragment {
    @Inject
    ImViewModel imViewModel;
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
