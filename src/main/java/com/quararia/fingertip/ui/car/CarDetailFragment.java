/*
 * Passes the car JSON string unchanged to both page fragments, sets them with their titles in a
 * ViewPager, links the sliding tab bar and opens the page at tabIndex.
 */
package com.quararia.fingertip.ui.car;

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
 * 车辆详情: the car's information and its devices, one tab each. Opened with "car" (the car as
 * JSON) and "tabIndex".
 */
public class CarDetailFragment extends BaseFragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_car_detail;
    }

    @Override
    public boolean initView() {
        ((TextView) findView(R.id.tv_title)).setText("车辆详情");
        findView(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        String car = getArguments().getString("car");
        // Keep this order in step with the titles list below: index 0 is car info and index 1 is
        // device info.
        List<Fragment> fragments = Arrays.asList(CarInformationFragment.newInstance(car), DeviceInformationFragment.newInstance(car));
        ViewPager viewPager = findView(R.id.view_pager);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList("车辆信息", "设备信息")));
        SlidingTabLayout tab = findView(R.id.tab);
        tab.setViewPager(viewPager);
        // getInt returns 0 when tabIndex is absent, so the car-info page opens by default.
        viewPager.setCurrentItem(getArguments().getInt("tabIndex"));
        return true;
    }

    @Override
    public void onLoadRetry() {
    }

    /**
     * Looks up a view in the holder's wrapper view; the view type is inferred from the assignment
     * target.
     */
    private <T extends View> T findView(int id) {
        return mHolder.getWrapper().findViewById(id);
    }
}
