/*
 * Sends a new mileage for the current device. The typed value is checked, the device is found in
 * the customer-car-product response already held by MainViewModel, and the reading goes to
 * CarViewModel with that device's id. Success raises carChange and leaves the screen; failure
 * shows the server message.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 修正里程: sets the default device's odometer to the reading on the dashboard.
 */
public class AmendMileageFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    MainViewModel mainViewModel;
    private EditText etMileage;

    @Override
    public int layoutId() {
        return R.layout.fragment_amend_mileage;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("修正里程");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        etMileage = root.findViewById(R.id.et_mileage);
        root.findViewById(R.id.bt_confirm).setOnClickListener(v -> confirm());
        return true;
    }

    private void confirm() {
        String mileage = etMileage.getText().toString().trim();
        if (TextUtils.isEmpty(mileage)) {
            showToast("请输入里程");
            return;
        }
        // getValue reads whatever the LiveData holds right now without waiting for a load. With no
        // response, no data or no bound product, the user is asked to bind a device first.
        BaseResponse<CustomerCarProduct> response = mainViewModel.getCustomerCarProduct(false).getValue();
        if (response == null || response.getData() == null || response.getData().getProduct() == null) {
            showToast("请先绑定设备");
            return;
        }
        // The trimmed text is parsed as an int, so an input of " 12345 " is sent as 12345.
        carViewModel.updateMileageResult(response.getData().getProduct().getId(), Integer.parseInt(mileage))
                .observe(getViewLifecycleOwner(), updateObserver);
    }

    /**
     * The home screen reads the mileage again on carChange.
     */
    Observer<BaseResponse<String>> updateObserver = response -> {
        if (response.isSuccess()) {
            showToast("里程已修正");
            carViewModel.getCarChange().setValue(true);
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            showToast(response.getMsg());
        }
    };

    /**
     * Nothing is loaded on entry, so retry has no work.
     */
    @Override
    public void onLoadRetry() {
    }
}
