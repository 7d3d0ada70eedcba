/*
 * Shows one year's alarm records for the device returned by getCustomerCarProduct, with a column
 * of month entries on the left and a pull-to-refresh, paged alarm list for the selected month on
 * the right. Loading runs as a chain. onLoadRetry fetches the device and then the year's month
 * list, and alarmMonthsObserver builds the month data off the main thread, builds the month tree
 * on the main thread and triggers a refresh. Every refresh or load-more calls findAlarmList, which
 * reads the shared fields currentDate, pageno and mDevice. Its results go to observer, which
 * creates the adapter the first time and updates it afterwards.
 */
package com.quararia.fingertip.ui.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.AlarmRecordAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.DaggerAppComponent;
import com.quararia.fingertip.model.Alarm;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.quararia.fingertip.util.DateUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Each instance is one tab page created by AlarmRecordYearFragment for a single year, passed in
 * through newInstance.
 */
public class AlarmRecordFragment extends BaseFragment {
    /**
     * Receives the AndroidTreeView built from the month nodes.
     */
    @BindView(R.id.ll_left)
    LinearLayout containerView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Both view models are null until the Dagger injection in initView has run.
     */
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    /**
     * Set from a successful product response before the month request is made; findAlarmList reads
     * its id.
     */
    private Device mDevice;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int year = 0;
    /**
     * One-based page index: a refresh resets it to 1, a load-more adds 1, and a failed load-more
     * takes the 1 back.
     */
    private int pageno=1;
    private AlarmRecordAdapter alarmAdapter;
    /**
     * The adapter actually set on rv, wrapping alarmAdapter so an empty image shows when there is
     * no data; change notifications go through it.
     */
    EmptyWrapper emptyWrapper;
    /**
     * First day of the selected month as "yyyy-MM-dd"; it is set before each autoRefresh so that
     * findAlarmList knows which month to query.
     */
    private String currentDate;

    //封装数据类
    private class MonthYear{
        private String month;
        private String year;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

    /**
     * Parallel lists filled by calDatetime, newest month first; days.get(i) holds the day numbers
     * of months.get(i) in descending order.
     */
    private ArrayList<MonthYear> months;
    private ArrayList<ArrayList<String>> days;


    //线程销毁标识
    private Disposable mDisposable;

    /**
     * The year travels in the arguments under "year" and is read back in onCreate.
     */
    public static AlarmRecordFragment newInstance(int year){
        Bundle param=new Bundle();
        param.putInt("year",year);
        AlarmRecordFragment fragment=new AlarmRecordFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            year = getArguments().getInt("year");
        }
    }

    @Override
    public void onLoadRetry() {
        // When offline only the network-error status is shown and nothing is requested.
        if (!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        mHolder.showLoadingStatus(GlobalAdapter.LOADING_NOT_NEED_MARGIN);

        mainViewModel.getCustomerCarProduct(false)
                .observe(getViewLifecycleOwner(), deviceBaseResponse -> {
                    if (deviceBaseResponse.isSuccess()){
                        mDevice = deviceBaseResponse.getData().getProduct();
                        // The month list is keyed by device id and this tab's year;
                        // alarmMonthsObserver handles the response.
                        deviceViewModel.getAlarmRecordMonths(mDevice.getId(),year)
                                .observe(getViewLifecycleOwner(), alarmMonthsObserver);
                    }
                });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_record;
    }

    @Override
    public boolean initView() {
        // Injection must come before onLoadRetry, which uses both view models.
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().inject(this);
        initUI();
        onLoadRetry();
        return false;
    }

    public void initUI(){
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a spacing decoration; observer later adds a sticky-header decoration on top of it.
        CustomDecoration customDecoration = new CustomDecoration(getContext(), 0, 0, 10, 10);
        rv.addItemDecoration(customDecoration);

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A refresh always starts again from page 1.
            pageno = 1;
            findAlarmList();
        });
        //加载更多
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageno += 1;
            findAlarmList();
        });
    }

    /**
     * 依次获取该年份各月的时间（当年只到当前月）
     */
    private ArrayList<DateTime> getDatedata(){
        DateTime dt = new DateTime();
        ArrayList<DateTime> datetimes = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int y = cal.get(Calendar.YEAR);
        if (y ==year){
            datetimes.add(dt);
            // Calendar.MONTH is zero-based, so the value equals the number of earlier months in
            // the year.
            int monthOfYear = cal.get(Calendar.MONTH);
            for (int i = 1; i <= monthOfYear; i++) {
                DateTime dateTime = dt.minusMonths(i);
                datetimes.add(dateTime);
            }
        }else {
            for (int i = 12; i >=1; i--) {
                DateTime dateTime = new DateTime(year,i,1,0,0);
                datetimes.add(dateTime);
            }
        }
        return datetimes;
    }

    /**
     * Queries page pageno of the alarms for the whole month of currentDate, with 1000 alarms per
     * page. Example: for February of a leap year the range runs from the 1st 00:00:00 to the 29th
     * 23:59:59.
     */
    private void findAlarmList() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(DateUtils.dateParse(currentDate,"yyyy-MM-dd"));
        // Moving to day 1 first makes getActualMaximum below use the length of the selected month.
        instance.set(Calendar.DAY_OF_MONTH,1);
        String firstDay = DateUtils.dateFormat(instance.getTime(), "yyyy-MM-dd");
        instance.set(Calendar.DAY_OF_MONTH,instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = DateUtils.dateFormat(instance.getTime(), "yyyy-MM-dd");
        String startDate=firstDay+" 00:00:00";
        String endDate=lastDay+" 23:59:59";
        // The result is delivered to observer on the view lifecycle.
        deviceViewModel.getAlarmList(startDate,endDate,mDevice.getId(), pageno,1000)
                .observe(getViewLifecycleOwner(),observer);
    }

    /**
     * Turns the dates from getDatedata into months and days, one entry per date and in the same
     * order, starting both lists afresh on each call.
     */
    private void calDatetime(ArrayList<DateTime> datetimes) {
        months = new ArrayList<>();
        days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        if (this.year ==y){
            for (int i = 0; i < datetimes.size(); i++) {
                // Entry 0 in the current year is now, so its days only go from today back to 1; on
                // the 15th that gives "15" down to "1".
                if (i == 0){
                    DateTime dateTime = datetimes.get(i);
                    int dayOfMonth = dateTime.getDayOfMonth();
                    int monthOfYear = dateTime.getMonthOfYear();

                    String m = monthOfYear + "";
                    MonthYear monthYear = new MonthYear();
                    monthYear.setMonth(m);
                    monthYear.setYear(this.year+"");
                    months.add(monthYear);

                    ArrayList<String> d = new ArrayList<>();
                    for (int j = dayOfMonth; j >= 1; j--) {
                       d.add(j+"");
                    }
                    days.add(d);
                }else {
                    DateTime dateTime = datetimes.get(i);
                    int dayOfMonth = dateTime.getDayOfMonth();
                    int monthOfYear = dateTime.getMonthOfYear();
                    String m = monthOfYear + "";
                    MonthYear monthYear = new MonthYear();
                    monthYear.setMonth(m);
                    monthYear.setYear(this.year+"");
                    months.add(monthYear);
                    // The month's full length, for example 28 or 29 for February.
                    int maximumValue = dateTime.dayOfMonth().getMaximumValue();
                    ArrayList<String> d = new ArrayList<>();
                    for (int j = maximumValue; j >= 1; j--) {
                       d.add(j+"");
                    }
                    days.add(d);
                }
            }
        }else {
            for (int i = 0; i < datetimes.size(); i++) {
                    DateTime dateTime = datetimes.get(i);
                    int dayOfMonth = dateTime.getDayOfMonth();
                    int monthOfYear = dateTime.getMonthOfYear();
                    String m = monthOfYear + "";
                    MonthYear monthYear = new MonthYear();
                    monthYear.setMonth(m);
                    monthYear.setYear(y+"");
                    months.add(monthYear);
                    int maximumValue = dateTime.dayOfMonth().getMaximumValue();
                    ArrayList<String> d = new ArrayList<>();
                    for (int j = maximumValue; j >= 1; j--) {
                       d.add(j+"");
                    }
                    days.add(d);
            }
        }
    }

    /**
     * Clears the highlight and sign on every child of the clicked node's parent (the month nodes
     * hang straight off the root). It then highlights the clicked node and reloads alarms for its
     * month. Every view holder reached here is cast to MonthHolder.
     */
    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            //将其他选中状态置为false 选中的为true
            Iterator<TreeNode> iterator = Collections.singletonList(node.getParent()).iterator();
            while (iterator.hasNext()) {
                TreeNode next = iterator.next();
                List<TreeNode> children = next.getChildren();
                for (TreeNode treeNode : children) {
                    MonthHolder holder = (MonthHolder) treeNode.getViewHolder();
                    // Nodes whose holder has no text view are skipped when resetting.
                    if (holder.tvValue!=null){
                        holder.sign.setVisibility(View.GONE);
                        holder.tvValue.setTextColor(getResources().getColor(R.color.dark));
                        holder.tvValue.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }
            }
            ((MonthHolder) node.getViewHolder()).tvValue.setTextColor(getResources().getColor(R.color.btn));
            ((MonthHolder) node.getViewHolder()).tvValue.setBackgroundColor(getResources().getColor(R.color.bg));
            ((MonthHolder) node.getViewHolder()).sign.setVisibility(View.VISIBLE);
            // The node value is the MonthTreeItem set in alarmMonthsObserver, with month and year
            // as numeric strings that Integer.valueOf parses.
            MonthHolder.MonthTreeItem monthTreeItem = (MonthHolder.MonthTreeItem) value;
            int selectedYear = Integer.valueOf(monthTreeItem.year);
            int selectedMonth = Integer.valueOf(monthTreeItem.month);
            DateTime dt = new DateTime(selectedYear,selectedMonth,1,0,0);
            currentDate = dt.toString("yyyy-MM-dd");
            // autoRefresh fires the refresh listener, which resets pageno to 1 and calls
            // findAlarmList for the new currentDate.
            smartRefreshLayout.autoRefresh();
        }
    };

    @Override
    public void onDestroy() {
        // Disposing stops a pending month-list build from reaching its subscriber after the
        // fragment is destroyed.
        if (mDisposable!=null)mDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Receives every alarm page. In each success branch the page is reversed before it reaches the
     * adapter, and refresh gets pageno along with the data.
     */
    Observer observer =new Observer<BaseResponse<List<Alarm>>>() {
        @Override
        public void onChanged(BaseResponse<List<Alarm>> alarmBaseResponse) {
            if (alarmBaseResponse.isSuccess()){
                // isLoading tells a load-more result apart from a refresh result.
                if (smartRefreshLayout.isLoading()){
                    //说明是加载更多
                    Collections.reverse(alarmBaseResponse.getData());
                    alarmAdapter.refresh(pageno,alarmBaseResponse.getData());
                    emptyWrapper.notifyDataSetChanged();
                }else {
                    // The first successful result builds the adapter, its sticky headers and the
                    // empty wrapper; later results only update it.
                    if (alarmAdapter ==null){
                        Collections.reverse(alarmBaseResponse.getData());
                        alarmAdapter=new AlarmRecordAdapter(getContext(),alarmBaseResponse.getData());
                        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(alarmAdapter);
                        rv.addItemDecoration(headersDecoration);
                        emptyWrapper = getEmptyWrapper(alarmAdapter, R.mipmap.empty_alarm);
                        alarmAdapter.setOnItemClickListener(onItemClickListener);
                        // emptyWrapper, not alarmAdapter, becomes the adapter of rv.
                        rv.setAdapter(emptyWrapper);
                    }else {
                        //下拉刷新
                        Collections.reverse(alarmBaseResponse.getData());
                        alarmAdapter.refresh(pageno,alarmBaseResponse.getData());
                        emptyWrapper.notifyDataSetChanged();
                    }
                }
            } else if (smartRefreshLayout.isLoading()) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                pageno -= 1;
            }
            // Both indicators are finished whatever the outcome, so whichever one is running
            // stops.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    };

    /**
     * Handles the month list. The loading status ends even on failure, but the tree and the first
     * alarm query only follow a successful response.
     */
    Observer alarmMonthsObserver=new Observer<BaseResponse<List<String>>>() {
        @Override
        public void onChanged(BaseResponse<List<String>> listBaseResponse) {
            mHolder.showLoadSuccess();
            if (listBaseResponse.isSuccess()){
                // getDatedata and calDatetime run on an io thread and fill months and days; the
                // single emitted value only signals that they are ready.
                mDisposable = Observable.create(emitter -> {
                    ArrayList<DateTime> datedata = getDatedata();
                    calDatetime(datedata);
                    emitter.onNext(1);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(obj -> {
                            TreeNode root = TreeNode.root();
                            for (int i = 0; i < months.size(); i++) {
                                String m = months.get(i).getMonth();
                                MonthHolder holder = new MonthHolder(getContext());
                                // Entry 0 is the newest month (the current month in the current
                                // year, December otherwise), so it becomes the default selection.
                                if (i == 0){
                                    DateTime dt = new DateTime(year,Integer.valueOf(m),1,0,0);
                                    currentDate =dt.toString("yyyy-MM-dd");
                                }
                                MonthHolder.MonthTreeItem monthTreeItem = new MonthHolder.MonthTreeItem();
                                monthTreeItem.text=m;
                                monthTreeItem.month=m;
                                monthTreeItem.year=String.valueOf(year);
                                // Each node gets its own MonthHolder and the shared
                                // nodeClickListener.
                                TreeNode monthTreeNode = new TreeNode(monthTreeItem).setViewHolder(holder);
                                monthTreeNode.setSelected(true);
                                monthTreeNode.setExpanded(false);
                                monthTreeNode.setClickListener(nodeClickListener);
                                root.addChildren(monthTreeNode);
                            }
                            AndroidTreeView androidTreeView = new AndroidTreeView(getContext(), root);
                            containerView.addView(androidTreeView.getView());

                            List<TreeNode> children = root.getChildren();
                            for (TreeNode monthNode : children) {
                                MonthHolder monthHolder = (MonthHolder) monthNode.getViewHolder();
                                // The part of the label before the character 月 is compared with
                                // the month strings in the response, and a sign is shown on each
                                // match.
                                if (listBaseResponse.getData()!=null && listBaseResponse.getData().contains(monthHolder.tvValue.getText().toString().substring(0,monthHolder.tvValue.getText().toString().indexOf("月")))){
                                    monthHolder.sign.setVisibility(View.VISIBLE);
                                }
                                // A direct click on the label resets the colours of every label
                                // and selects this month, but unlike nodeClickListener it leaves
                                // the signs as they are.
                                monthHolder.tvValue.setOnClickListener(v -> {
                                    for (TreeNode node : root.getChildren()) {
                                        MonthHolder holder = (MonthHolder) node.getViewHolder();
                                        if (holder.tvValue!=null){
                                            holder.tvValue.setTextColor(getResources().getColor(R.color.dark));
                                            holder.tvValue.setBackgroundColor(getResources().getColor(R.color.white));
                                        }
                                    }
                                    monthHolder.tvValue.setTextColor(getResources().getColor(R.color.black));
                                    monthHolder.tvValue.setBackgroundColor(getResources().getColor(R.color.bg));
                                    // The month number is parsed from the label text before 月, as
                                    // in the check above.
                                    DateTime dt = new DateTime(year,Integer.valueOf(monthHolder.tvValue.getText().toString().substring(0,monthHolder.tvValue.getText().toString().indexOf("月"))),1,0,0);
                                    currentDate=dt.toString("yyyy-MM-dd");
                                    smartRefreshLayout.autoRefresh();
                                });
                            }

                            // months always has at least one entry, because getDatedata always
                            // adds one or more dates, so get(0) matches the month stored in
                            // currentDate at i == 0.
                            TreeNode child = root.getChildren().get(0);
                            MonthHolder holder = (MonthHolder) child.getViewHolder();
                            holder.tvValue.setTextColor(getContext().getResources().getColor(R.color.black));
                            holder.tvValue.setBackgroundColor(getResources().getColor(R.color.bg));
                            // Starts the first query through the refresh listener, so pageno is 1.
                            smartRefreshLayout.autoRefresh();
                        });
            }
        }
    };

    /**
     * RecyclerView 监听事件
     */
    MultiItemTypeAdapter.OnItemClickListener onItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            Bundle bundle = new Bundle();
            // The alarm at this position in the adapter's data is sent as Gson JSON under the key
            // "alarm".
            bundle.putString("alarm", new Gson().toJson(alarmAdapter.getDatas().get(position)));
            // Uses the action id that AlarmRecordYearFragmentDirections also returns, since this
            // fragment is a page inside that one.
            go(R.id.action_alarmRecordYearFragment_to_alarmDetailFragment,bundle);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Long clicks are not consumed.
            return false;
        }
    };
}
