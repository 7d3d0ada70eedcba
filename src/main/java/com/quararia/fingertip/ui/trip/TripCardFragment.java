/*
 * Lists the user's travel cards with type, status label and number; cards past status 0 also show
 * the holder and expiry. A load starts after the view is created. When offline it shows the
 * network-error state; otherwise it observes the card list from the view model and replaces the
 * adapter contents, and the empty wrapper shows the no-result image when the list is empty.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CustomAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.trip.TripCard;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * My travel cards with their state, holder and expiry.
 */
public class TripCardFragment extends BaseFragment {
    /**
     * Indexed by card status, so only statuses 0 to 2 have labels.
     */
    private static final String[] STATUS = {"未激活", "已激活", "已过期"};
    @Inject
    TripViewModel tripViewModel;

    private CustomAdapter<TripCard> adapter;
    private EmptyWrapper emptyWrapper;

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_title_list;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的旅游卡");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        adapter = new CustomAdapter<TripCard>(getContext(), R.layout.item_trip_row, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TripCard card, int position) {
                holder.setText(R.id.tv_name, card.getTypeName());
                holder.setText(R.id.tv_status, STATUS[card.getStatus()]);
                // Status 0 shows the card number only; any other status adds the holder name and
                // expiry time.
                holder.setText(R.id.tv_desc, "卡号: " + card.getCardNo() + (card.getStatus() == 0 ? ""
                        : "\n持卡人: " + card.getName() + "\n有效期至: " + card.getExpireTime()));
            }
        };
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyWrapper = getEmptyWrapper(adapter, R.mipmap.no_result);
        rv.setAdapter(emptyWrapper);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every time the view is created, a new load runs.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // The true flag is passed straight to the view model. Each retry attaches another observer
        // to the LiveData it returns.
        tripViewModel.getTripCards(true).observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccess()) {
                // The whole list arrives in one answer and is handed over as page 1.
                adapter.refresh(1, response.getData());
                emptyWrapper.notifyDataSetChanged();
            } else {
                showToast(response.getMsg());
            }
        });
    }
}
