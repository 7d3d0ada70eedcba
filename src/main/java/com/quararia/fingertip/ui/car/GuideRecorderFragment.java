/*
 * Shows the dashcam guide screen, whose start button opens RecorderActivity for the customer's car
 * product. The product comes from MainViewModel's cached customer-car value. Only its id and
 * equipNum travel as intent extras, so RecorderActivity needs nothing else from this screen.
 */
package com.quararia.fingertip.ui.car;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.recorder.RecorderActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 行车记录仪 guide: how to reach the dashcam, then its live view.
 */
public class GuideRecorderFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    @Override
    public int layoutId() {
        return R.layout.fragment_guide_recorder;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("行车记录仪");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // The live view runs in its own activity, whose MainViewModel is empty: the device goes along.
        root.findViewById(R.id.bt_start).setOnClickListener(v -> {
            // Reads the already loaded value without observing it, so the customer car product
            // must have been fetched before the button is tapped.
            Device device = mainViewModel.getCustomerCarProduct(false).getValue().getData().getProduct();
            Intent intent = new Intent(getContext(), RecorderActivity.class);
            intent.putExtra("productId", device.getId());
            intent.putExtra("equipNum", device.getEquipNum());
            startActivity(intent);
        });
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
