/*
 * Shows one year of trip history for the user's device. initView builds a month-and-day tree for
 * the year in the arguments, selects the newest day and calls onLoadRetry, which loads the device
 * and then starts a refresh. A refresh runs findSegments for currentDay, and observer puts the
 * returned segments, each a list of track points, into the right-hand list. Tapping a day selects
 * it and refreshes again, and tapping a segment opens TrackActivity with its first and last point
 * times.
 */
package com.quararia.fingertip.ui.track;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.DaggerAppComponent;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.model.Track;
import com.quararia.fingertip.ui.alarm.DayHolder;
import com.quararia.fingertip.ui.alarm.MonthHolder;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * One year's trips: a month tree with its days on the left, the chosen day's trip segments on the
 * right. A segment opens TrackActivity.
 */
public class TrackSubsectionFragment extends BaseFragment {
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    /**
     * Year shown, read from the "year" argument set by newInstance.
     */
    private int year;
    /**
     * The device whose tracks are requested; onLoadRetry sets it, and findSegments and segment
     * taps read it.
     */
    private Device mDevice;
    /**
     * Chosen day as yyyy-MM-dd, set by select.
     */
    private String currentDay;
    /**
     * Holder of the chosen day; its view field is made visible while chosen and hidden when
     * another day is picked.
     */
    private DayHolder selected;
    private SmartRefreshLayout smartRefreshLayout;
    private CommonAdapter<List<Track>> adapter;
    private EmptyWrapper emptyWrapper;

    public static TrackSubsectionFragment newInstance(int year) {
        Bundle param = new Bundle();
        param.putInt("year", year);
        TrackSubsectionFragment fragment = new TrackSubsectionFragment();
        fragment.setArguments(param);
        return fragment;
    }

    /**
     * A success replaces the whole list, while a failure keeps it and shows the message; the
     * refresh spinner stops either way.
     */
    Observer observer = new Observer<BaseResponse<List<List<Track>>>>() {
        @Override
        public void onChanged(BaseResponse<List<List<Track>>> response) {
            smartRefreshLayout.finishRefresh();
            if (response.isSuccess()) {
                adapter.getDatas().clear();
                adapter.getDatas().addAll(response.getData());
                emptyWrapper.notifyDataSetChanged();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    /**
     * Selecting first sets currentDay, so the refresh started next asks for the tapped day.
     */
    TreeNode.TreeNodeClickListener dayClickListener = (node, value) -> {
        select(node);
        smartRefreshLayout.autoRefresh();
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_record;
    }

    @Override
    public boolean initView() {
        // Fragment scope: each year page keeps its own segment list.
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().inject(this);
        year = getArguments().getInt("year");
        View root = mHolder.getWrapper();
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        // Only pull to refresh is enabled, and each refresh reloads the whole day.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> findSegments());
        adapter = new CommonAdapter<List<Track>>(getContext(), R.layout.item_track_segment, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, List<Track> segment, int position) {
                // substring(11) drops the date and the space of a yyyy-MM-dd HH:mm:ss time,
                // leaving HH:mm:ss; each segment needs at least one point.
                holder.setText(R.id.tv_segment_time, segment.get(0).getGpsTime().substring(11) + " - "
                        + segment.get(segment.size() - 1).getGpsTime().substring(11));
                holder.setText(R.id.tv_segment_count, getString(R.string.track_points, segment.size()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The segment's first and last point times become the TrackActivity range, and the
                // device id is read from mDevice.
                List<Track> segment = adapter.getDatas().get(position);
                startActivity(new Intent(getContext(), TrackActivity.class)
                        .putExtra("productId", mDevice.getId())
                        .putExtra("startTime", segment.get(0).getGpsTime())
                        .putExtra("endTime", segment.get(segment.size() - 1).getGpsTime()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyWrapper = getEmptyWrapper(adapter, R.mipmap.no_result);
        rv.setAdapter(emptyWrapper);

        TreeNode tree = monthTree();
        AndroidTreeView treeView = new AndroidTreeView(getContext(), tree);
        ((LinearLayout) root.findViewById(R.id.ll_left)).addView(treeView.getView());
        // The newest month opens with its newest day chosen.
        TreeNode newest = tree.getChildren().get(0);
        treeView.expandNode(newest);
        // Selecting before onLoadRetry sets currentDay before any refresh can ask for it.
        select(newest.getChildren().get(0));
        onLoadRetry();
        return false;
    }

    /** Months of the year newest first, each with its days newest first; nothing after today. */
    private TreeNode monthTree() {
        TreeNode root = TreeNode.root();
        LocalDate today = LocalDate.now();
        // The current year starts at this month, and any other year starts at 12.
        for (int m = year == today.getYear() ? today.getMonthOfYear() : 12; m >= 1; m--) {
            MonthHolder.MonthTreeItem month = new MonthHolder.MonthTreeItem();
            month.year = String.valueOf(year);
            month.month = String.valueOf(m);
            month.text = month.month;
            TreeNode monthNode = new TreeNode(month).setViewHolder(new MonthHolder(getContext()));
            LocalDate first = new LocalDate(year, m, 1);
            // A month ending after today stops at today's day, so if today is the 10th the days
            // run from 10 down to 1. A past month runs from its real last day, such as 29 for a
            // leap February.
            int last = first.plusMonths(1).minusDays(1).isAfter(today) ? today.getDayOfMonth() : first.dayOfMonth().getMaximumValue();
            for (int d = last; d >= 1; d--) {
                DayHolder.DayTreeItem day = new DayHolder.DayTreeItem();
                day.year = month.year;
                day.month = month.month;
                day.day = String.valueOf(d);
                monthNode.addChild(new TreeNode(day).setViewHolder(new DayHolder(getContext())).setClickListener(dayClickListener));
            }
            root.addChild(monthNode);
        }
        return root;
    }

    /**
     * Hides the previous day's view, shows the new one, and rebuilds currentDay from the node's
     * values.
     */
    private void select(TreeNode node) {
        if (selected != null) {
            selected.view.setVisibility(View.GONE);
        }
        selected = (DayHolder) node.getViewHolder();
        selected.view.setVisibility(View.VISIBLE);
        DayHolder.DayTreeItem day = (DayHolder.DayTreeItem) node.getValue();
        // The pattern pads its fields, so month 3, day 7 gives year-03-07.
        currentDay = new LocalDate(year, Integer.parseInt(day.month), Integer.parseInt(day.day)).toString("yyyy-MM-dd");
    }

    private void findSegments() {
        // Asks for the chosen day from 00:00:00 to 23:59:59. It runs from the refresh listener and
        // reads mDevice, which onLoadRetry sets.
        deviceViewModel.getSubsectionTracks(currentDay + " 00:00:00", currentDay + " 23:59:59", mDevice.getId(), 1, 100)
                .observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public void onLoadRetry() {
        // Without a network, nothing is requested and the error state is shown.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // Only a successful reply stores the device and starts the refresh that loads segments; a
        // failure is ignored silently.
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccess()) {
                mDevice = response.getData().getProduct();
                smartRefreshLayout.autoRefresh();
            }
        });
    }
}
