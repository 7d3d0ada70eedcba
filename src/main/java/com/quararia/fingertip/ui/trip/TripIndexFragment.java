/*
 * Builds the trip start page: a header with links to search, my cards, my orders, my bookings and
 * buying, a three-column grid of hot spots, and a list of card types. onViewCreated calls
 * onLoadRetry, which sends two independent requests, each filling its own adapter on success. Taps
 * navigate by destination id with Bundle arguments; the buy link passes the type list as JSON, and
 * a card type is passed by its position.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.TripCardSpotAdapter;
import com.quararia.fingertip.adapter.TripCardTypeAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Start of the trip section: hot spots, the card types on sale and the entries to search, buy,
 * my cards, my orders and my bookings.
 */
public class TripIndexFragment extends BaseFragment {
    @Inject
    TripViewModel tripViewModel;
    @Inject
    MainViewModel mainViewModel;

    private TripCardSpotAdapter hotAdapter;
    private TripCardTypeAdapter typeAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_index;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("旅游");
        // Back finishes the hosting activity instead of moving up in navigation.
        root.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
        root.findViewById(R.id.tv_search).setOnClickListener(v -> goById(R.id.tripSpotSearchFragment, null));
        root.findViewById(R.id.tv_my_card).setOnClickListener(v -> goById(R.id.tripCardFragment, null));
        root.findViewById(R.id.tv_my_order).setOnClickListener(v -> goById(R.id.tripCardOrderFragment, null));
        root.findViewById(R.id.tv_my_appoint).setOnClickListener(v -> goById(R.id.appointRecordFragment, null));
        root.findViewById(R.id.tv_buy_card).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Serializes whatever the type adapter holds at tap time, so before the type request
            // answers the list may still be empty.
            bundle.putString("types", new Gson().toJson(typeAdapter.getDatas()));
            goById(R.id.buyTripCardFragment, bundle);
        });

        hotAdapter = new TripCardSpotAdapter(getContext(), new ArrayList<>());
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The spot page receives the tapped spot's id as a long under "id".
                bundle.putLong("id", hotAdapter.getDatas().get(position).getId());
                goById(R.id.spotDetailFragment, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView rvHot = root.findViewById(R.id.rv_hot);
        // Hot spots are laid out three to a row.
        rvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvHot.setAdapter(hotAdapter);

        typeAdapter = new TripCardTypeAdapter(getContext(), new ArrayList<>());
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // TripCardDetailFragment reads the cached card-type list at this index.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                goById(R.id.tripCardDetailFragment, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView rvType = root.findViewById(R.id.rv_card_type);
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvType.setAdapter(typeAdapter);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits for the view because onLoadRetry observes with getViewLifecycleOwner,
        // which needs a created view.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // With no network the page shows its network error state and sends no request.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        tripViewModel.getHotTripSpot().observe(getViewLifecycleOwner(), response -> {
            // A failed reply is ignored here, and the grid keeps its earlier items.
            if (response.isSuccess()) {
                hotAdapter.refresh(1, response.getData());
            }
        });
        tripViewModel.getTripCardType(true).observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccess()) {
                typeAdapter.refresh(1, response.getData());
            }
        });
    }
}
