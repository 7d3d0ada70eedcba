// SKELETON
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import javax.inject.Inject;

public class CarInformationFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    CarBrandViewModel carBrandViewModel;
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
