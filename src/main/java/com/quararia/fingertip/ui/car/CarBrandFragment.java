// SKELETON
package com.quararia.fingertip.ui.car;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import javax.inject.Inject;

public class CarBrandFragment extends BaseFragment {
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
