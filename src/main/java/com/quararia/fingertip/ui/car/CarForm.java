package com.quararia.fingertip.ui.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Brand;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CarAudi;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;

/**
 * The car form shared by adding and editing a car: plate, frame and engine numbers, the model
 * (brand → series → model) and the 4S shop, both picked on their own screens.
 */
class CarForm {
    private final EditText etCarNum, etCarFrame, etCarEngine;
    private final TextView tvModel, tvShop;
    private final BaseFragment fragment;
    private final CarBrandViewModel carBrandViewModel;

    CarForm(View root, BaseFragment fragment, CarBrandViewModel carBrandViewModel) {
        this.fragment = fragment;
        this.carBrandViewModel = carBrandViewModel;
        etCarNum = root.findViewById(R.id.et_car_num);
        etCarFrame = root.findViewById(R.id.et_car_frame);
        etCarEngine = root.findViewById(R.id.et_car_engine);
        tvModel = root.findViewById(R.id.tv_model);
        tvShop = root.findViewById(R.id.tv_shop);
        // Choices left from another form must not fill this one.
        carBrandViewModel.getSelectedCarModel().setValue(null);
        carBrandViewModel.getSelectedCarShop().setValue(null);
        tvModel.setOnClickListener(v -> fragment.goById(R.id.carBrandFragment, null));
        tvShop.setOnClickListener(v -> fragment.goById(R.id.carShopListFragment, null));
    }

    void show(Car car) {
        etCarNum.setText(car.getCarNum());
        etCarFrame.setText(car.getCarFrame());
        etCarEngine.setText(car.getCarEngine());
        if (car.getModelName() != null) {
            tvModel.setText(car.getBrandName() + " " + car.getAudiName() + " " + car.getModelName());
        }
        tvShop.setText(car.getFsShopName());
    }

    /**
     * The model and shop picked on their screens go into car as the form shows again.
     */
    void observe(LifecycleOwner owner, Car car) {
        carBrandViewModel.getSelectedCarModel().observe(owner, model -> {
            if (model == null) return;
            Brand brand = carBrandViewModel.getSelectedBrand().getValue();
            CarAudi audi = carBrandViewModel.getSelectedCarAudi().getValue();
            car.setBrandId((long) brand.getId());
            car.setAudiId((long) audi.getId());
            car.setModelId((long) model.getId());
            tvModel.setText(brand.getName() + " " + audi.getName() + " " + model.getName());
        });
        carBrandViewModel.getSelectedCarShop().observe(owner, shop -> {
            if (shop == null) return;
            car.setFsShopId(shop.getId());
            tvShop.setText(shop.getCompanyName());
        });
    }

    /**
     * Copies the typed numbers into car. An empty plate is refused with a toast.
     */
    boolean read(Car car) {
        String carNum = etCarNum.getText().toString().trim();
        if (TextUtils.isEmpty(carNum)) {
            fragment.showToast("请输入车牌号");
            return false;
        }
        car.setCarNum(carNum);
        car.setCarFrame(etCarFrame.getText().toString().trim());
        car.setCarEngine(etCarEngine.getText().toString().trim());
        return true;
    }
}
