// SKELETON
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

public class BuyTripCardFragment extends BaseFragment {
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
