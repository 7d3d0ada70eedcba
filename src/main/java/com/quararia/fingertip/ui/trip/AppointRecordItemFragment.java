/*
 * Lists the user's bookings of one status, page by page, with pull-to-refresh, load-more and a
 * cancel action on booked rows. Each load asks the view model for a page and first records the
 * holder's current value, so the observer can ignore that leftover. Answers are passed to the
 * adapter with their page number, and then the empty wrapper redraws. A cancel asks for
 * confirmation, calls the view model, and on success reloads from page 1, which also happens every
 * time the page resumes.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CustomAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.PageResponse;
import com.quararia.fingertip.model.trip.TripTicket;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One tab of my bookings, 15 a page; a booked visit can be cancelled. All tabs share the
 * ViewModel's holders, so only the page on screen takes an answer.
 */
public class AppointRecordItemFragment extends BaseFragment {
    /**
     * Indexed by ticket status. Index 0 is blank, so only statuses 1 to 3 have labels, and a
     * status outside 0 to 3 cannot be indexed.
     */
    private static final String[] STATUS = {"", "已预约", "已使用", "已取消"};
    @Inject
    TripViewModel tripViewModel;

    /**
     * Null means no status filter. It is restored as null when the argument bundle has no "status"
     * key.
     */
    private Integer status;
    private SmartRefreshLayout smartRefreshLayout;
    private CustomAdapter<TripTicket> adapter;
    private EmptyWrapper emptyWrapper;
    /**
     * pageNo is the page to request next; pageSize fixes 15 rows per request.
     */
    private int pageNo = 1, pageSize = 15;
    /**
     * Total count from the last successful answer, used by load-more. With a total of 32 and 30
     * rows shown, page 3 is fetched; once 32 rows are shown, load-more switches off.
     */
    private long total;
    /**
     * The value the shared holder had just before the latest request; the observer drops it so a
     * leftover answer is not shown.
     */
    private PageResponse<TripTicket> stale;

    Observer<PageResponse<TripTicket>> observer = new Observer<PageResponse<TripTicket>>() {
        @Override
        public void onChanged(PageResponse<TripTicket> response) {
            // The pager keeps all four tabs attached, so without the isResumed() check every
            // off-screen tab would also apply the same holder's answer.
            if (response == null || response == stale || !isResumed()) {
                return;
            }
            // Both indicators are stopped whichever gesture started the load, because the observer
            // cannot tell them apart.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            if (response.isSuccess()) {
                total = response.getTotal();
                // The rows go to the adapter together with the page number they were requested
                // for.
                adapter.refresh(pageNo, response.getData());
                emptyWrapper.notifyDataSetChanged();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    Observer<BaseResponse<String>> cancelObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> response) {
            if (response == null || !isResumed()) {
                return;
            }
            if (response.isSuccess()) {
                showToast("已取消预约");
                // A cancelled booking can drop out of this tab's filter, so the list restarts at
                // page 1.
                pageNo = 1;
                onLoadRetry();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    public static AppointRecordItemFragment newInstance(Integer status) {
        AppointRecordItemFragment fragment = new AppointRecordItemFragment();
        Bundle bundle = new Bundle();
        // A null status leaves the key out entirely; initView relies on containsKey to turn that
        // back into null.
        if (status != null) {
            bundle.putInt("status", status);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_list;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        status = getArguments().containsKey("status") ? getArguments().getInt("status") : null;
        View root = mHolder.getWrapper();
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        adapter = new CustomAdapter<TripTicket>(getContext(), R.layout.item_trip_row, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TripTicket ticket, int position) {
                holder.setText(R.id.tv_name, ticket.getSpotName());
                holder.setText(R.id.tv_status, STATUS[ticket.getStatus()]);
                holder.setText(R.id.tv_desc, "预约日期: " + ticket.getAppointTime() + "\n旅游卡: "
                        + ticket.getCardNo() + "  " + ticket.getName());
                holder.setText(R.id.tv_cancel, "取消预约");
                // Only booked rows (status 1) show the cancel link.
                holder.setVisible(R.id.tv_cancel, ticket.getStatus() == 1);
                // Confirming closes the dialog before sending the cancel request, and the ticket
                // id is sent as a string.
                holder.setOnClickListener(R.id.tv_cancel, v -> showNormalDialog(false, "", "确定取消该预约吗？", () -> {
                    dismissDialog();
                    tripViewModel.cancelTicket(String.valueOf(ticket.getId())).observe(getViewLifecycleOwner(), cancelObserver);
                }, () -> dismissDialog()));
            }
        };
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyWrapper = getEmptyWrapper(adapter, R.mipmap.no_result);
        rv.setAdapter(emptyWrapper);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            // A refresh turns load-more back on, since the last-page check in the load-more
            // listener switches it off.
            smartRefreshLayout.setEnableLoadmore(true);
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // Compares the rows already in the adapter with the server total to decide whether
            // another page exists.
            if (adapter.getDatas().size() < total) {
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
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this tab reload from the start.
        pageNo = 1;
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // When offline, the holder shows the network-error state and no request is sent.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        MediatorLiveData<PageResponse<TripTicket>> data = tripViewModel.getTripTicket(status, pageNo, pageSize);
        // The value is captured before observing because LiveData hands its current value to a new
        // observer as soon as the owner is active.
        stale = data.getValue();
        data.observe(getViewLifecycleOwner(), observer);
    }
}
