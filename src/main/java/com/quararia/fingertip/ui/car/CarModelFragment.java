/*
 * Shows the car models for a brand and series chosen earlier and returns the pick through a shared
 * view model. initView injects dependencies and reads the brand and series ids from that view
 * model. onViewCreated then calls onLoadRetry, which checks the network and observes a request for
 * the models. The list adapter is built on the first success and refreshed after that. Picking a
 * row stores the model in the view model and leaves the selection screens.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CarModelAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.CarModel;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.xh.baselibrary.callback.OnClickListener;

import javax.inject.Inject;

public class CarModelFragment extends BaseFragment {

    @Inject
    CarBrandViewModel carBrandViewModel;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView title;
    private CarModelAdapter carModelAdapter;
    /**
     * Both ids stay 0 until initView runs, and onLoadRetry passes them to the request as they
     * stand.
     */
    private int brandId;
    private int seriesId;


    public static CarModelFragment newInstance() {
        return new CarModelFragment();
    }

    /**
     * Created at construction but reads carBrandViewModel only when a row is clicked, so injection
     * in initView comes in time. After storing the choice it navigates up, then pops the back
     * stack through carBrandFragment inclusive, which removes that screen too.
     */
    OnClickListener<CarModel> onClickListener = model -> {
        carBrandViewModel.getSelectedCarModel().setValue(model);
        backClick();
        NavHostFragment.findNavController(CarModelFragment.this).popBackStack(R.id.carBrandFragment, true);

    };

    @Override
    public void onLoadRetry() {
        //判断网络
        if (!isNetworkConnected(getContext())) {
            // When offline, the holder shows the network-error state and no request is made.
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        carBrandViewModel.getCarModels(brandId, seriesId).observe(getViewLifecycleOwner(), baseResponse -> {
            // Both refresh indicators stop before the success check, so a failed response still
            // ends them. A failure otherwise leaves the list unchanged.
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
            if (baseResponse.isSuccess()) {
                // The adapter is created once with the first data set. Later results go through
                // refresh, keeping the same adapter and click listener.
                if (carModelAdapter == null) {
                    carModelAdapter = new CarModelAdapter(getContext(), baseResponse.getData());
                    carModelAdapter.setOnClickListener(onClickListener);
                    rv.setAdapter(carModelAdapter);
                } else {
                    carModelAdapter.refresh(1,baseResponse.getData());
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        // Both selections must already be set in the view model, since a null value here throws
        // NullPointerException.
        seriesId = carBrandViewModel.getSelectedCarAudi().getValue().getId();
        brandId = carBrandViewModel.getSelectedBrand().getValue().getId();
        // Pull-to-refresh and load-more are both turned off, so the list is filled only through
        // onLoadRetry.
        smartRefreshLayout.setEnableRefresh(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        title.setText("选择车型");
        smartRefreshLayout.setEnableLoadmore(false);
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_car_model;
    }


    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(CarModelFragment.this).navigateUp();
    }

}
