/*
 * Hosts the alarm record pages. initView creates one AlarmRecordFragment for the current year and
 * for each of the three years before it, newest first, and gives them with matching year titles to
 * a ViewPager whose tabs come from SlidingTabLayout. The back button navigates up in the
 * navigation graph.
 */
package com.quararia.fingertip.ui.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AlarmRecordYearFragment extends BaseFragment {

    @BindView(R.id.tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView title;
    @Inject
    DeviceViewModel deviceViewModel;
    private List <String> titles;


    public static AlarmRecordYearFragment newInstance(){
        return new AlarmRecordYearFragment();
    }

    @Override
    public void onLoadRetry() {
        // Only shows the network-error status; no reload happens here, because each page starts
        // its own loading from its initView.
        if (!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR_NOT_NEED_MARGIN);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_record_year;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean initView() {
        title.setText(getString(R.string.title_alarm_record));
        titles=new ArrayList<>();
        List<Fragment> fragments=new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int year = cal.get(Calendar.YEAR);
        int currentYear=year;
        // 最近四年，每年一个标签页
        while (year > currentYear-4){
            titles.add(String.valueOf(year));
            fragments.add(AlarmRecordFragment.newInstance(year));
            year--;
        }
        // titles and fragments are parallel by index; getChildFragmentManager makes the pages
        // children of this fragment.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick(){
        NavHostFragment.findNavController(this).navigateUp();
    }
}
