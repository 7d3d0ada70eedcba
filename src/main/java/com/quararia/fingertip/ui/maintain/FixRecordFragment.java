/*
 * Shows the records in a RecyclerView through an EmptyWrapper, which shows a no-result image while
 * the list is empty. Pull-to-refresh sets pageNo back to 1, and load-more increments it. Both then
 * call onLoadRetry, which asks MaintainViewModel for page pageNo of pageSize items. A single
 * shared observer stops both spinners, decides whether more pages may be loaded, and gives the
 * page to the adapter.
 */
package com.quararia.fingertip.ui.maintain;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FixRecordAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.FixRecord;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 上次保养: the default car's repair and maintenance records, newest first, page by page.
 */
public class FixRecordFragment extends BaseFragment {
    @Inject
    MaintainViewModel maintainViewModel;
    @Inject
    CarViewModel carViewModel;
    @Inject
    MainViewModel mainViewModel;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rv;
    private FixRecordAdapter fixRecordAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The page being requested, starting at 1. The observer passes it to the adapter's refresh
     * together with that page's items.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @Override
    public int layoutId() {
        return R.layout.fragment_fix_record;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("保养记录");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new CustomDecoration(getContext(), 0, 10, 10, 10));
        fixRecordAdapter = new FixRecordAdapter(getContext(), new ArrayList<>());
        mEmptyWrapper = getEmptyWrapper(fixRecordAdapter, R.mipmap.no_result);
        // The wrapper is set on the list, not the adapter itself, so changes must be announced
        // through mEmptyWrapper.
        rv.setAdapter(mEmptyWrapper);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageNo++;
            onLoadRetry();
        });
        onLoadRetry();
        return true;
    }

    @Override
    public void onLoadRetry() {
        // When offline, the holder shows its network-error state and no request is made. pageNo
        // keeps whatever value the listener set.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        maintainViewModel.getFixRecord(pageNo, pageSize).observe(getViewLifecycleOwner(), observer);
    }

    Observer<BaseResponse<List<FixRecord>>> observer = response -> {
        // Both spinners are stopped on every response, successful or not, because either gesture
        // may have started this request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (!response.isSuccess()) {
            showToast(response.getMsg());
            return;
        }
        // A short page is the last one.
        smartRefreshLayout.setEnableLoadmore(response.getData().size() >= pageSize);
        fixRecordAdapter.refresh(pageNo, response.getData());
        // The wrapper is notified so it can switch between the empty image and the list.
        mEmptyWrapper.notifyDataSetChanged();
    };
}
