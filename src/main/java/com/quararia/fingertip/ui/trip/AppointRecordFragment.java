/*
 * Builds a titled booking-records screen with a back arrow and four tabs. Each tab is an
 * AppointRecordItemFragment filtered by one status, and null means every status. The page list and
 * the title list share index order, so tab i shows the title at index i.
 */
package com.quararia.fingertip.ui.trip;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * My bookings, one tab per ticket status: all, booked (1), used (2), cancelled (3).
 */
public class AppointRecordFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_trip_tabs;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的预约");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Keep this order in step with the titles below: null, 1, 2, 3.
        List<Fragment> fragments = Arrays.asList(AppointRecordItemFragment.newInstance(null),
                AppointRecordItemFragment.newInstance(1), AppointRecordItemFragment.newInstance(2),
                AppointRecordItemFragment.newInstance(3));
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // With four pages, a limit of 3 keeps every tab alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments,
                Arrays.asList("全部", "已预约", "已使用", "已取消")));
        ((SlidingTabLayout) root.findViewById(R.id.tab)).setViewPager(viewPager);
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
