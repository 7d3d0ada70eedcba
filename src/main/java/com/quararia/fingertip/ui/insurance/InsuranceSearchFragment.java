// SKELETON
package com.quararia.fingertip.ui.insurance;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import javax.inject.Inject;

public class InsuranceSearchFragment extends BaseFragment {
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
