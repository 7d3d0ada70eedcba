/*
 * Adds a car. A CarForm built on this view collects the typed numbers, and the model and 4S shop
 * chosen on the picker screens arrive through the shared CarBrandViewModel into the single Car
 * held here. Save copies the typed text into that car and posts it through addCar. Success raises
 * the shared carChange flag and navigates back.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

import javax.inject.Inject;

/**
 * 添加车辆
 */
public class AddCarFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    CarBrandViewModel carBrandViewModel;
    private CarForm carForm;
    /**
     * One Car for the screen's life, so picker choices and typed text build up in the same object
     * before saving.
     */
    private final Car car = new Car();

    @Override
    public int layoutId() {
        return R.layout.fragment_add_car;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("添加车辆");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // While it is built, the form clears any model and shop left in the shared view model from
        // an earlier form.
        carForm = new CarForm(root, this, carBrandViewModel);
        root.findViewById(R.id.bt_save).setOnClickListener(v -> {
            if (carForm.read(car)) {
                // Nothing is sent when read refuses an empty plate.
                carViewModel.addCar(car).observe(getViewLifecycleOwner(), addObserver);
            }
        });
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation is tied to the view lifecycle, so it starts again when the view returns from
        // a picker screen and copies the latest choice into car.
        carForm.observe(getViewLifecycleOwner(), car);
    }

    /**
     * The home screen reloads on carChange and shows the new car once it is the default one.
     */
    Observer<BaseResponse<String>> addObserver = response -> {
        if (response == null) return;
        if (response.isSuccess()) {
            carViewModel.getCarChange().setValue(true);
            showToast("添加成功");
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            showToast(response.getMsg());
        }
    };

    @Override
    public void onLoadRetry() {
    }
}
