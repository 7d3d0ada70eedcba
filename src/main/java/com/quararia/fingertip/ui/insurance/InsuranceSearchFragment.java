/*
 * Builds a two-page ViewPager and links a SlidingTabLayout to it. Each page is an
 * InsuranceCardFragment created from its tab title. One title list feeds both the child fragments
 * and the adapter, so the labels and the pages always stay in the same order. Nothing is loaded
 * here, so onLoadRetry is empty.
 */
package com.quararia.fingertip.ui.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Two tabs of policies: all policies of a chosen car, and those that end soon.
 */
public class InsuranceSearchFragment extends BaseFragment {
    @Inject
    CarViewModel carViewModel;
    @Override
    public int layoutId() {
        return R.layout.fragment_alarm_record_year;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.title_insurance_search);
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Each title is also handed to its InsuranceCardFragment, so renaming a tab changes what
        // that page receives.
        List<String> titles = Arrays.asList("全部保单", "即将到期");
        List<Fragment> fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(InsuranceCardFragment.newInstance(title));
        }
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages live inside this fragment, not
        // inside the activity.
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((SlidingTabLayout) root.findViewById(R.id.tab)).setViewPager(viewPager);
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
