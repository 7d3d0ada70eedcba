/*
 * Lists the user's refuel orders through RefuelViewModel in pages of pageSize, with pull to
 * refresh and load more. Both gestures end in onLoadRetry, which asks for page pageNo and hands
 * the reply to observer. observer tells the two apart by whether the refresh layout is loading
 * more. A refresh rebuilds the adapter and records total, which later decides when load more
 * stops.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GasOrderAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.czb.CzbOrder;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The user's CZB refuel orders, page by page; "开发票" opens the orders that can be invoiced.
 */
public class RefuelOrderFragment extends BaseFragment {
    @Inject
    RefuelViewModel otherApiViewModel;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rv;
    private GasOrderAdapter gasOrderAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page to request next: refresh resets it to 1, load more raises it, and it is lowered again
     * if that page fails.
     */
    private int pageNo = 1;
    private int pageSize = 5;
    /**
     * Row count reported by the last successful refresh.
     */
    private int total;

    @Override
    public int layoutId() {
        return R.layout.fragment_refuel_order;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View view = mHolder.getWrapper();
        ((TextView) view.findViewById(R.id.tv_title)).setText("加油订单");
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvRight.setText("开发票");
        tvRight.setOnClickListener(v -> go(R.id.invoiceFragment, null));
        view.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new CustomDecoration(getContext(), 0, 10, 10, 10));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // Loading stops once the list holds total rows or more. With total 12 and 10 rows
            // shown, pageNo rises to 3 and the last 2 rows arrive.
            if (gasOrderAdapter != null && total <= gasOrderAdapter.getItemCount()) {
                smartRefreshLayout.finishLoadmore();
            } else {
                pageNo++;
                onLoadRetry();
            }
        });
        mHolder.showLoading();
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a pull.
        smartRefreshLayout.autoRefresh();
        return true;
    }

    @Override
    public void onLoadRetry() {
        // Without a network, no request is sent and the error state is shown instead.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // Every call observes a fresh LiveData with the same observer.
        otherApiViewModel.getCzbOrder(otherApiViewModel.getCzbToken(), MyApplication.getUsername(), pageNo, pageSize)
                .observe(getViewLifecycleOwner(), observer);
    }

    /**
     * A page that answers a load-more is appended; any other answer replaces the list.
     */
    Observer<CzbOrder> observer = czbOrder -> {
        if (czbOrder == null) return;
        mHolder.showLoadSuccess();
        // isLoading is true while a load more is pending, which marks this reply as a page to
        // append.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            if (czbOrder.getCode() == 200 && gasOrderAdapter != null) {
                gasOrderAdapter.loadMore(czbOrder.getResult());
                mEmptyWrapper.notifyDataSetChanged();
            } else if (czbOrder.getCode() != 200) {
                pageNo--; // the failed page is asked for again on the next load-more
            }
            return;
        }
        // On a failed refresh, the current list and total stay unchanged.
        smartRefreshLayout.finishRefresh();
        if (czbOrder.getCode() == 200) {
            total = czbOrder.getTotalRow();
            // A null result becomes an empty list, so the empty wrapper shows its image.
            gasOrderAdapter = new GasOrderAdapter(getContext(),
                    czbOrder.getResult() == null ? new ArrayList<>() : czbOrder.getResult());
            // Each successful refresh builds a new adapter and wrapper, dropping any appended
            // pages.
            mEmptyWrapper = getEmptyWrapper(gasOrderAdapter, R.mipmap.empty_fuel_list);
            rv.setAdapter(mEmptyWrapper);
        }
    };
}
