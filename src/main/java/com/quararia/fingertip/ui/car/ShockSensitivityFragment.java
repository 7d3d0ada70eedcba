/*
 * Lets the user pick a shock alarm level, sends it as a ZD command for the customer's car product
 * through DeviceViewModel and toasts the result. A second link navigates to deviceSettingFragment
 * with no arguments. save reads the radio group, maps the checked button to the level string and
 * reads the product id from MainViewModel's cached value at that moment.
 */
package com.quararia.fingertip.ui.car;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CommandResult;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 设置: the shock alarm's sensitivity, sent to the default device, and the way to the alarm
 * notification settings.
 */
public class ShockSensitivityFragment extends BaseFragment {
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    /**
     * The device command that takes the level, "1" (low) to "3" (high), as its parameter.
     */
    private static final String SHOCK_CODE = "ZD";
    private RadioGroup rgLevel;

    @Override
    public int layoutId() {
        return R.layout.fragment_shock_sensitivity;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("设置");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        rgLevel = root.findViewById(R.id.rg_level);
        root.findViewById(R.id.bt_save).setOnClickListener(v -> save());
        root.findViewById(R.id.tv_alarm_setting).setOnClickListener(v -> goById(R.id.deviceSettingFragment, null));
        return true;
    }

    private void save() {
        int checked = rgLevel.getCheckedRadioButtonId();
        // RadioGroup returns -1 when no button is checked, so nothing is sent.
        if (checked == -1) {
            showToast("请选择灵敏度");
            return;
        }
        // rb_low gives "1", rb_middle gives "2", and any other checked button gives "3".
        String level = checked == R.id.rb_low ? "1" : checked == R.id.rb_middle ? "2" : "3";
        // Read at save time from the loaded value, so the customer car product must already be
        // fetched.
        long productId = mainViewModel.getCustomerCarProduct(false).getValue().getData().getProduct().getId();
        deviceViewModel.sendBodaoCommand(productId, SHOCK_CODE, level).observe(getViewLifecycleOwner(), observer);
    }

    Observer<BaseResponse<CommandResult>> observer = response -> {
        if (response.isSuccess()) {
            // On success the device's result text is shown; otherwise the server message is shown.
            showToast(response.getData().getResult());
        } else {
            showToast(response.getMsg());
        }
    };

    @Override
    public void onLoadRetry() {
    }
}
