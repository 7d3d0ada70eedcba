/*
 * Two-level picker. onLoadRetry loads the brands into the left list. A tapped brand is stored in
 * CarBrandViewModel and its series are fetched into the right list. A tapped series is stored as
 * well before the model screen opens. Both choices stay in the shared view model, where the car
 * form reads them once a model is chosen.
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
import com.quararia.fingertip.model.Brand;
import com.quararia.fingertip.model.CarAudi;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;

import javax.inject.Inject;

/**
 * 选择品牌: brands on the left, the chosen brand's series on the right. A series opens the model
 * list, which pops back past this screen.
 */
public class CarBrandFragment extends BaseFragment {
    @Inject
    CarBrandViewModel carBrandViewModel;
    /**
     * rv holds the brands; rvAudi holds the current brand's series and becomes visible after the
     * first series load.
     */
    private RecyclerView rv, rvAudi;

    @Override
    public int layoutId() {
        return R.layout.fragment_car_list;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("选择品牌");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        rv = root.findViewById(R.id.rv);
        rvAudi = root.findViewById(R.id.rv_audi);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAudi.setLayoutManager(new LinearLayoutManager(getContext()));
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the view exists, because every result is observed with the view
        // lifecycle owner.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // Without a network the holder shows its network-error state and no request is made.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        carBrandViewModel.getBrands().observe(getViewLifecycleOwner(), response -> {
            if (!response.isSuccess()) {
                showToast(response.getMsg());
                return;
            }
            // Brand rows get no note text; the name getter supplies each row's label.
            CarTextAdapter<Brand> adapter = new CarTextAdapter<>(getContext(), response.getData(), Brand::getName, null);
            adapter.setOnClickListener(brand -> {
                carBrandViewModel.getSelectedBrand().setValue(brand);
                // Each brand tap starts a new request and replaces the series adapter when it
                // returns, so the right list shows whichever response arrives last.
                carBrandViewModel.getCarAudi(brand.getId()).observe(getViewLifecycleOwner(), audis -> {
                    // A failed series load is dropped without a message, and the previous list
                    // stays.
                    if (!audis.isSuccess()) return;
                    CarTextAdapter<CarAudi> audiAdapter = new CarTextAdapter<>(getContext(), audis.getData(), CarAudi::getName, null);
                    audiAdapter.setOnClickListener(audi -> {
                        carBrandViewModel.getSelectedCarAudi().setValue(audi);
                        goById(R.id.carModelFragment, null);
                    });
                    rvAudi.setAdapter(audiAdapter);
                    rvAudi.setVisibility(View.VISIBLE);
                });
            });
            rv.setAdapter(adapter);
        });
    }
}
