/*
 * Sets the title and a version line made from the app name and Tool.getVersion, wires back
 * navigation, and lets the user start an update check through AppUpdateUtil. It injects nothing
 * and loads nothing.
 */
package com.quararia.fingertip.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.util.AppUpdateUtil;
import com.quararia.fingertip.util.Tool;

/**
 * App name and version, with a manual update check.
 */
public class AboutFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("关于我们");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        ((TextView) root.findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " 版本号: " + Tool.getVersion(getContext()));
        root.findViewById(R.id.tv_check_update).setOnClickListener(v -> AppUpdateUtil.autoupdate(getActivity(), true));
        return true;
    }

    /**
     * Nothing on this screen comes from the network, so there is nothing to retry.
     */
    @Override
    public void onLoadRetry() {
    }
}
