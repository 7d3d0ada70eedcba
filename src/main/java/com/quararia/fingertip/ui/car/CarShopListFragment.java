/*
 * Lists the 4S shops returned by CarViewModel and hands the tapped one back to the car form: the
 * shop goes into CarBrandViewModel's selected-shop LiveData and the screen navigates up. initView
 * injects the view models and prepares the list. onViewCreated starts the load through
 * onLoadRetry. onLoadRetry is also the retry path, and it stops at a network-error status when
 * offline.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CarTextAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.CarShop;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

import javax.inject.Inject;

/**
 * 选择4S店: the chosen shop is kept in CarBrandViewModel for the car form.
 */
public class CarShopListFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Inject
    CarBrandViewModel carBrandViewModel;
    /**
     * Gets its adapter only once a successful response arrives, so the list stays empty until
     * then.
     */
    private RecyclerView rv;

    @Override
    public int layoutId() {
        return R.layout.fragment_car_list;
    }

    @Override
    public boolean initView() {
        // Injection has to come first, since onLoadRetry and the row click both use the view
        // models.
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("选择4S店");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits for the view because the observer is bound to the view's lifecycle, so
        // observation ends when the view is destroyed.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // No device number: every shop is listed.
        carViewModel.getCarShops(null).observe(getViewLifecycleOwner(), response -> {
            // On failure the server message is toasted and any list already shown is kept.
            if (!response.isSuccess()) {
                showToast(response.getMsg());
                return;
            }
            CarTextAdapter<CarShop> adapter = new CarTextAdapter<>(getContext(), response.getData(), CarShop::getCompanyName, CarShop::getAddress);
            adapter.setOnClickListener(shop -> {
                // The shop is stored before navigating up, so the form finds it in the shared view
                // model when it shows again.
                carBrandViewModel.getSelectedCarShop().setValue(shop);
                NavHostFragment.findNavController(this).navigateUp();
            });
            rv.setAdapter(adapter);
        });
    }
}
