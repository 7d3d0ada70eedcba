/*
 * Lists the user's cars and marks the default one. onLoadRetry starts two loads: the
 * customer-car-product response gives defaultCarId, and the car list builds an adapter whose note
 * text compares each row with that id. Because the two loads can finish in either order, a late
 * default id refreshes the existing adapter. Tapping a car opens its detail on the info tab, and
 * tapping a non-default note asks the server to make that car the default.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CarTextAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 我的车辆: the user's cars. A car opens its detail; its note sets it as the default car.
 */
public class CarSettingFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    MainViewModel mainViewModel;
    private RecyclerView rv;
    private CarTextAdapter<Car> adapter;
    /**
     * Starts at 0; each row is compared with the current value whenever the adapter labels it.
     */
    private long defaultCarId;

    @Override
    public int layoutId() {
        return R.layout.fragment_car_list;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的车辆");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        View tvAdd = root.findViewById(R.id.tv_add);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(v -> goById(R.id.addCarFragment, null));
        rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), response -> {
            // If the list already exists it is redrawn with the new id; otherwise the adapter
            // built later reads the current value.
            if (response != null && response.isSuccess() && response.getData().getCar() != null) {
                defaultCarId = response.getData().getCar().getId();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
        carViewModel.getCarList(null).observe(getViewLifecycleOwner(), response -> {
            if (!response.isSuccess()) {
                showToast(response.getMsg());
                return;
            }
            // Row text is the plate alone, or, when a model is set, the plate, two spaces, then
            // brand and series joined by a space, e.g. "plate  brand series".
            adapter = new CarTextAdapter<>(getContext(), response.getData(),
                    car -> car.getCarNum() + (car.getModelName() == null ? "" : "  " + car.getBrandName() + " " + car.getAudiName()),
                    car -> car.getId() == defaultCarId ? "默认车辆" : "设为默认");
            adapter.setOnClickListener(car -> {
                Bundle bundle = new Bundle();
                // tabIndex 0 opens the car-info tab; the car travels as JSON.
                bundle.putInt("tabIndex", 0);
                bundle.putString("car", new Gson().toJson(car));
                goById(R.id.carDetailFragment, bundle);
            });
            adapter.setOnNoteClickListener(car -> {
                // Tapping the note of the current default car does nothing.
                if (car.getId() != defaultCarId) {
                    carViewModel.setCarDefault(car.getId()).observe(getViewLifecycleOwner(), defaultObserver);
                }
            });
            rv.setAdapter(adapter);
        });
    }

    /**
     * The home screen and the car map follow the new default car once the user's car is loaded
     * again; that reload also moves the mark here.
     */
    Observer<BaseResponse<String>> defaultObserver = response -> {
        if (response == null) return;
        if (response.isSuccess()) {
            carViewModel.getCarChange().setValue(true);
            // The returned LiveData is not observed here; the reload reaches the observer
            // registered in onLoadRetry, which moves the mark.
            mainViewModel.getCustomerCarProduct(true);
        } else {
            showToast(response.getMsg());
        }
    };
}
