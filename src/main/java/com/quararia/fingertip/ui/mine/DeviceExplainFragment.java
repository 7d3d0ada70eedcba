/*
 * A static page that sets the title and makes the back button navigate up; all of the explanation
 * comes from the layout, so nothing is injected and onLoadRetry does nothing.
 */
package com.quararia.fingertip.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

/**
 * How the device is used (static text).
 */
public class DeviceExplainFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_device_explain;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("设备说明");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
