/*
 * Shows one paged coupon list, chosen by the "tag" argument set in newInstance; tags 1, 2 and 3
 * query different CouponViewModel lists. pageNo, pageSize and total are shared state. The refresh
 * and load-more listeners set pageNo and call onLoadRetry, and the shared observer stops both
 * spinners, stores total and passes the page to setData. The first setData builds the adapter
 * inside an EmptyWrapper; later calls hand the page number and list to couponAdapter.refresh.
 */
package com.quararia.fingertip.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CouponAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Page;
import com.quararia.fingertip.model.coupon.Coupon;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CouponViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

import javax.inject.Inject;

public class CouponItemFragment extends BaseFragment {

    @Inject
    CouponViewModel couponViewModel;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CouponAdapter couponAdapter;
    /**
     * Total count from the last successful response; load more stops once the adapter holds this
     * many items.
     */
    private long total;
    /**
     * pageNo is the next page to request, starting at 1; pageSize stays 15.
     */
    private int pageNo = 1, pageSize = 15;
    /**
     * Wraps couponAdapter so an empty list shows the no_result image; change notifications go
     * through it.
     */
    EmptyWrapper emptyWrapper;
    Observer observer = new Observer<BaseResponse<Page<Coupon>>>() {
        @Override
        public void onChanged(BaseResponse<Page<Coupon>> pageBaseResponse) {
            // Both spinners stop before the success check, so a failed response still ends the
            // animation.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            if (pageBaseResponse.isSuccess()) {
                total = pageBaseResponse.getData().getTotal();
                setData(pageBaseResponse.getData().getList(), pageBaseResponse.getData().getPageNum());
            }
        }
    };

    /**
     * The tag is stored in the arguments, which the fragment manager restores when the fragment is
     * recreated.
     */
    public static CouponItemFragment newInstance(int tag) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // A tag outside 1 to 3 sends no request.
        if (getArguments().getInt("tag") == 1) {
            // Every call observes with the same observer object, tied to the fragment's lifecycle
            // rather than its view's.
            couponViewModel.getCouponsNeverUsed(pageNo, pageSize).observe(this, observer);
        } else if (getArguments().getInt("tag") == 2) {
            couponViewModel.getCouponsHasUsed(pageNo, pageSize).observe(this, observer);
        } else if (getArguments().getInt("tag") == 3) {
            couponViewModel.getCouponsNoUse(pageNo, pageSize).observe(this, observer);
        }
    }

    private void setData(List<Coupon> list, int pageNo) {
        // On the first data, the adapter, click handling and empty wrapper are built once; after
        // that only refresh runs.
        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(getContext(), list);
            couponAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    // Serializes the clicked coupon to JSON under COUPON, the key
                    // CouponDetailFragment parses, then navigates to the detail destination.
                    bundle.putString(CouponDetailFragment.COUPON, gson.toJson(couponAdapter.getDatas().get(position)));
                    goById(R.id.couponDetailFragment, bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            emptyWrapper = getEmptyWrapper(couponAdapter, R.mipmap.no_result);
            rv.setAdapter(emptyWrapper);
        } else {
            // Hands the response's page number and list to the adapter's refresh. The wrapper is
            // then notified because it, not couponAdapter, is attached to the RecyclerView.
            this.couponAdapter.refresh(pageNo, list);
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only while no adapter exists, so returning to a page that already has data sends
        // no new request.
        if (couponAdapter == null)
            onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new CustomDecoration(getContext(), 0, 15, 15, 15));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1 and re-enables load more, which the load-more listener
            // may have turned off.
            pageNo = 1;
            smartRefreshLayout.setEnableLoadmore(true);
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // With pageSize 15 and total 40, 15 loaded items request page 2, 30 request page 3,
            // and at 40 load more is switched off. A null adapter means nothing has loaded yet, so
            // the next page is requested.
            if (couponAdapter == null || couponAdapter.getDatas().size() < total) {
                pageNo++;
                onLoadRetry();
            } else {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.setEnableLoadmore(false);
            }
        });
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon_item;
    }
}
