// SKELETON
package com.quararia.fingertip.ui.refuel;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import javax.inject.Inject;

public class InvoiceStepFragment extends BaseFragment {
    @Inject
    RefuelViewModel otherApiViewModel;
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
