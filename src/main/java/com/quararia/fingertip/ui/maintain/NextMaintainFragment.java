/*
 * Takes the car id from the account data MainViewModel already holds and starts two independent
 * requests for it. One fetches the next maintenance date and mileage, and the other fetches the
 * item list. Each result has its own observer: signObserver fills the two text lines, and
 * projectObserver puts a fresh adapter on the list. If no car is held, nothing is requested and
 * the screen keeps its layout text.
 */
package com.quararia.fingertip.ui.maintain;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.MaintainProject;
import com.quararia.fingertip.model.MaintainSign;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * 下次保养: when and at what mileage the default car is due, and the maintenance items with prices.
 */
public class NextMaintainFragment extends BaseFragment {
    @Inject
    MaintainViewModel maintainViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    CarViewModel carViewModel;
    private TextView tvNextDate;
    private TextView tvNextMileage;
    private RecyclerView rv;

    @Override
    public int layoutId() {
        return R.layout.fragment_next_maintain;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("下次保养");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        tvNextDate = root.findViewById(R.id.tv_next_date);
        tvNextMileage = root.findViewById(R.id.tv_next_mileage);
        rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        onLoadRetry();
        return true;
    }

    @Override
    public void onLoadRetry() {
        // When offline, the holder shows its network-error state and neither request is made.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        BaseResponse<CustomerCarProduct> response = mainViewModel.getCustomerCarProduct(false).getValue();
        // A missing answer, data or car stops here silently, with no toast and no error state,
        // unlike the offline case above.
        if (response == null || response.getData() == null || response.getData().getCar() == null) return;
        long carId = response.getData().getCar().getId();
        // The two requests do not depend on each other, so the dates or the list may fill first,
        // or only one of them.
        maintainViewModel.getMaintainSign(carId).observe(getViewLifecycleOwner(), signObserver);
        maintainViewModel.getMaintainProject(carId).observe(getViewLifecycleOwner(), projectObserver);
    }

    Observer<BaseResponse<MaintainSign>> signObserver = response -> {
        if (response.isSuccess()) {
            tvNextDate.setText("保养日期: " + response.getData().getNextMaintainTime());
            // For example, a getNextMeleage of 5000 shows as the mileage label followed by 5000km.
            tvNextMileage.setText("保养里程: " + response.getData().getNextMeleage() + "km");
        } else {
            // On failure the server message takes the date line, and the mileage line keeps its
            // layout text.
            tvNextDate.setText(response.getMsg());
        }
    };

    Observer<BaseResponse<List<MaintainProject>>> projectObserver = response -> {
        if (!response.isSuccess()) return;
        // A new CommonAdapter is built for each successful answer and replaces the previous one
        // rather than updating it.
        rv.setAdapter(new CommonAdapter<MaintainProject>(getContext(), R.layout.item_maintain_project, response.getData()) {
            @Override
            protected void convert(ViewHolder holder, MaintainProject project, int position) {
                holder.setText(R.id.tv_name, project.getName());
                // The price is shown as it comes, after a "¥ " prefix, with no number formatting.
                holder.setText(R.id.tv_price, "¥ " + project.getPrice());
            }
        });
    };
}
