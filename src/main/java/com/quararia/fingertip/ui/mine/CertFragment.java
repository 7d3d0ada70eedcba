/*
 * Observes the account answer held by MainViewModel and writes three lines from it: the owner's
 * name, the plate number and the device. The observer is registered from onViewCreated, after
 * BaseFragment's own onViewCreated, while initView only finds the views.
 */
package com.quararia.fingertip.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * The owner's certificate: customer, car and device from the account the activity loaded.
 */
public class CertFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    private TextView tvName, tvCarNum, tvDevice;

    @Override
    public int layoutId() {
        return R.layout.fragment_cert;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的证书");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        tvName = root.findViewById(R.id.tv_name);
        tvCarNum = root.findViewById(R.id.tv_car_num);
        tvDevice = root.findViewById(R.id.tv_device);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is valid from this point, which the observe call in onLoadRetry
        // needs.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), observer);
    }

    Observer<BaseResponse<CustomerCarProduct>> observer = response -> {
        // A failed or absent answer leaves the three lines showing their layout text.
        if (response == null || !response.isSuccess())
            return;
        CustomerCarProduct data = response.getData();
        // A successful answer must carry a customer. The phone is used only when the nickname is
        // null; an empty nickname leaves the owner line with nothing after the label.
        String name = data.getCustomer().getNickName();
        tvName.setText("车主: " + (name != null ? name : data.getCustomer().getPhone()));
        // A missing car or product shows a fixed placeholder instead. A device line joins the type
        // and the equipment number with one space.
        tvCarNum.setText("车牌号: " + (data.getCar() != null ? data.getCar().getCarNum() : "未添加车辆"));
        tvDevice.setText("设备: " + (data.getProduct() != null
                ? data.getProduct().getType() + " " + data.getProduct().getEquipNum() : "未绑定设备"));
    };
}
