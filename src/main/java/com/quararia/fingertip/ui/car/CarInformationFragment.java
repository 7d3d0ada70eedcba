/*
 * Decodes the car from its JSON argument, shows it in a CarForm and keeps that same Car as mCar,
 * so typed text and a picked model or shop merge into it. Save sends mCar through updateCar.
 * Unbind asks for confirmation in a dialog, then calls unBindCar with the car's id. Both paths
 * raise carChange on success.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

import javax.inject.Inject;

/**
 * 车辆信息: tab 0 of the car detail. Edits the car and unbinds it.
 */
public class CarInformationFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    CarBrandViewModel carBrandViewModel;
    private CarForm carForm;
    private Car mCar;

    /**
     * The car stays a JSON string in the arguments and is decoded in initView.
     */
    public static CarInformationFragment newInstance(String car) {
        Bundle args = new Bundle();
        args.putString("car", car);
        CarInformationFragment fragment = new CarInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_car_information;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        mCar = new Gson().fromJson(getArguments().getString("car"), Car.class);
        View root = mHolder.getWrapper();
        carForm = new CarForm(root, this, carBrandViewModel);
        // The stored values are shown first; a model or shop picked later overwrites the text
        // through observe in onViewCreated.
        carForm.show(mCar);
        root.findViewById(R.id.bt_save).setOnClickListener(v -> {
            if (carForm.read(mCar)) {
                carViewModel.updateCar(mCar).observe(getViewLifecycleOwner(), saveObserver);
            }
        });
        // The dialog closes as soon as the request starts, not when it returns.
        root.findViewById(R.id.bt_unbind).setOnClickListener(v -> showNormalDialog(true, "提示", "是否确定解绑此车辆", () -> {
            carViewModel.unBindCar(mCar.getId()).observe(getViewLifecycleOwner(), unbindObserver);
            dismissDialog();
        }, this::dismissDialog));
        // Returns false, where the sibling screens in this package return true.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carForm.observe(getViewLifecycleOwner(), mCar);
    }

    Observer<BaseResponse<String>> saveObserver = response -> {
        if (response == null) return;
        if (response.isSuccess()) {
            // The screen stays open after saving; carChange tells other screens that the car
            // changed.
            carViewModel.getCarChange().setValue(true);
            showToast("保存成功");
        } else {
            showToast(response.getMsg());
        }
    };

    /**
     * The car is gone, so its detail screen is left.
     */
    Observer<BaseResponse<String>> unbindObserver = response -> {
        if (response == null) return;
        if (response.isSuccess()) {
            carViewModel.getCarChange().setValue(true);
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            showToast(response.getMsg());
        }
    };

    @Override
    public void onLoadRetry() {
    }
}
