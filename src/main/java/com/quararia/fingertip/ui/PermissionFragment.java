/*
 * Shows a button that requests fine and coarse location, and on every resume checks whether fine
 * location is granted, navigating up once it is. Since the request is made on the activity, no
 * permission result reaches this fragment; the resume check is how it learns the outcome, as the
 * system dialog pauses and then resumes it.
 */
package com.quararia.fingertip.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;

/**
 * Asks for the location permission. The request goes through the activity, whose result code
 * 11004 starts location; once granted this screen closes.
 */
public class PermissionFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_permission;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("定位权限");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // 11004 must match the request code the activity checks; changing only one side breaks
        // that link.
        root.findViewById(R.id.bt_open).setOnClickListener(v -> ActivityCompat.requestPermissions(requireActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11004));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fine location is checked, so a grant of coarse alone keeps the screen open.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public void onLoadRetry() {
    }
}
