/*
 * Builds a titled orders screen with a back arrow and four tabs of TripCardOrderItemFragment, one
 * per order status, where null means all. It also watches the app-wide order holder. When the
 * holder has a paid order, it turns that order into JSON and opens the purchase success page,
 * which sets the holder back to null.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * My card orders, one tab per order status: all, unpaid (0), paid (1), cancelled (2). An order
 * that WeChat Pay reports paid opens the success page.
 */
public class TripCardOrderFragment extends BaseFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_trip_tabs;
    }

    @Override
    public boolean initView() {
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("我的订单");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Keep this order in step with the titles below: null, 0, 1, 2.
        List<Fragment> fragments = Arrays.asList(TripCardOrderItemFragment.newInstance(null),
                TripCardOrderItemFragment.newInstance(0), TripCardOrderItemFragment.newInstance(1),
                TripCardOrderItemFragment.newInstance(2));
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        // With four pages, a limit of 3 keeps every tab alive once it is created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments,
                Arrays.asList("全部", "待支付", "已支付", "已取消")));
        ((SlidingTabLayout) root.findViewById(R.id.tab)).setViewPager(viewPager);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle, so an order already in the holder is delivered as soon
        // as this view becomes active.
        getMyAppliaction().getTripCardOrderMediatorLiveData().observe(getViewLifecycleOwner(), order -> {
            // Null and unpaid orders do nothing, so the null the success page writes cannot reopen
            // it.
            if (order != null && order.isHasPay()) {
                Bundle bundle = new Bundle();
                bundle.putString("order", new Gson().toJson(order));
                goById(R.id.buySuccessFragment, bundle);
            }
        });
    }

    @Override
    public void onLoadRetry() {
    }
}
