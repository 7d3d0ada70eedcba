// SKELETON
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import javax.inject.Inject;

public class AppointFragment extends BaseFragment {
    @Inject
    TripViewModel tripViewModel;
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
