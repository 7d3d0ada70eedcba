/*
 * Builds a titled screen with a back arrow, a tab strip and a pager holding one yearly track page
 * per year, counting down from the current year. Titles and pages are filled in the same loop, so
 * entry i of each list belongs to the same year.
 */
package com.quararia.fingertip.ui.track;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hosts one TrackSubsectionFragment tab per year, for the last four years, newest first.
 */
public class TrackYearFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_record_year;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.title_track);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The year is read once when the view is built. For current year Y the loop runs four
        // times and yields Y, Y-1, Y-2, Y-3, with Y at tab 0.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = year; y > year - 4; y--) {
            titles.add(String.valueOf(y));
            fragments.add(TrackSubsectionFragment.newInstance(y));
        }
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // The child fragment manager ties the year pages to this fragment, so they are released
        // along with it.
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((SlidingTabLayout) root.findViewById(R.id.tab)).setViewPager(viewPager);
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
