// SKELETON
package com.quararia.fingertip.ui.maintain;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import javax.inject.Inject;

public class NextMaintainFragment extends BaseFragment {
    @Inject
    MaintainViewModel maintainViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    CarViewModel carViewModel;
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
