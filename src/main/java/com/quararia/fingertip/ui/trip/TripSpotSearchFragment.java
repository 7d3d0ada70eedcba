/*
 * Searches spots by name in pages of ten and shows them in a three-column grid. The search button
 * and pull-to-refresh reset to page 1, and load more moves pageNo forward while fewer items are
 * shown than total. Every request goes through onLoadRetry, which reads the name and pageNo
 * fields. The single observer writes each reply at pageNo and updates total.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.TripCardSpotAdapter;
import com.quararia.fingertip.model.PageResponse;
import com.quararia.fingertip.model.trip.TripSpot;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Spots found by name, 10 a page; a tap opens the spot.
 */
public class TripSpotSearchFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;
    @Inject
    TripViewModel tripViewModel;

    private EditText etSearch;
    private SmartRefreshLayout smartRefreshLayout;
    private TripCardSpotAdapter adapter;
    private EmptyWrapper emptyWrapper;
    private String name;
    /**
     * pageNo is both the page requested and the page the reply is written to, so it must not
     * change between a request and its answer.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Taken from the last successful reply and 0 before any. For example, with 23 results, load
     * more asks for page 2 after 10 items and page 3 after 20, then turns off once 23 are shown.
     */
    private long total;
    /**
     * The holder is shared with TripCardDetailFragment; its value at request time is not this
     * search's answer.
     */
    private PageResponse<TripSpot> stale;

    Observer<PageResponse<TripSpot>> observer = new Observer<PageResponse<TripSpot>>() {
        @Override
        public void onChanged(PageResponse<TripSpot> response) {
            // Unlike the order tabs, there is no resumed check; only null and the stale value are
            // skipped.
            if (response == null || response == stale) {
                return;
            }
            // Both animations are finished because either a pull or a load more may have started
            // this request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            if (response.isSuccess()) {
                total = response.getTotal();
                adapter.refresh(pageNo, response.getData());
                emptyWrapper.notifyDataSetChanged();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_spot_search;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        etSearch = root.findViewById(R.id.et_search);
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        root.findViewById(R.id.tv_search).setOnClickListener(v -> {
            // The trimmed text can be empty; before any search name is null, so a pull sends null.
            name = etSearch.getText().toString().trim();
            pageNo = 1;
            // Turns load more back on, since the end of a previous search may have turned it off.
            smartRefreshLayout.setEnableLoadmore(true);
            onLoadRetry();
        });
        adapter = new TripCardSpotAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", adapter.getDatas().get(position).getId());
                goById(R.id.spotDetailFragment, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        emptyWrapper = getEmptyWrapper(adapter, R.mipmap.no_result);
        rv.setAdapter(emptyWrapper);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            smartRefreshLayout.setEnableLoadmore(true);
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // If total is still 0, this ends load more at once.
            if (adapter.getDatas().size() < total) {
                pageNo++;
                onLoadRetry();
            } else {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.setEnableLoadmore(false);
            }
        });
        return true;
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // API order: cardTypeId, name, pageNo, pageSize.
        MediatorLiveData<PageResponse<TripSpot>> data = tripViewModel.getTripSpot(null, name, pageNo, pageSize);
        // Must be read before observe, since LiveData hands its current value to a new active
        // observer immediately.
        stale = data.getValue();
        data.observe(getViewLifecycleOwner(), observer);
    }
}
