// SKELETON
package com.quararia.fingertip.ui;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import javax.inject.Inject;

public class WebViewFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;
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
