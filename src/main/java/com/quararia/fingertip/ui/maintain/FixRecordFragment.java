// SKELETON
package com.quararia.fingertip.ui.maintain;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import javax.inject.Inject;

public class FixRecordFragment extends BaseFragment {
    @Inject
    MaintainViewModel maintainViewModel;
    @Inject
    CarViewModel carViewModel;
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
