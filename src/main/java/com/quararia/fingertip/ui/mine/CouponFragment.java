/*
 * Shows the coupon screen as three tabs over a ViewPager, each tab title carrying a count.
 * onLoadRetry observes the counts from couponViewModel and, on success, rebuilds the titles from
 * the coupon_tab string array. The first success creates the three CouponItemFragment pages along
 * with the adapter and tab strip; later responses only rewrite the three tab labels. initView runs
 * first, injecting couponViewModel and configuring the pager.
 */
package com.quararia.fingertip.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FragmentViewPagerAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.coupon.CouponNumber;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CouponFragment extends BaseFragment {

    @Inject
    CouponViewModel couponViewModel;
    @BindView(R.id.tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Null until the first successful count response; the null check decides between building the
     * pager and relabelling the tabs.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels for indices 0 to 2. They are rebuilt from resources on every response, so counts
     * are never appended twice.
     */
    private List<String> titles;
    @BindView(R.id.tv_title)
    TextView title;

    public static CouponFragment newInstance(int tag) {
        return new CouponFragment();
    }

    @Override
    public void onLoadRetry() {
        // Offline shows the network error state and skips the request.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        couponViewModel.getCouponNumber().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<CouponNumber>>>() {
            @Override
            public void onChanged(BaseResponse<List<CouponNumber>> listBaseResponse) {
                if (listBaseResponse.isSuccess()) {
                    // Arrays.asList gives a fixed-size list that still allows set, which is all
                    // the loop uses. The array needs at least three entries for indices 0 to 2.
                    titles = Arrays.asList(getResources().getStringArray(R.array.coupon_tab));
                    // Statuses 1, 2 and 3 append their count to tabs 0, 1 and 2; a label "X" with
                    // status 1 and number 4 becomes "X(4)". Other statuses are ignored, and a tab
                    // with no matching entry keeps its plain label.
                    for (CouponNumber couponNumber : listBaseResponse.getData()) {
                        if (couponNumber.getCouponStatus() == 1) {
                            titles.set(0, titles.get(0) + "(" + couponNumber.getNumber() + ")");
                        } else if (couponNumber.getCouponStatus() == 2) {
                            titles.set(1, titles.get(1) + "(" + couponNumber.getNumber() + ")");
                        } else if (couponNumber.getCouponStatus() == 3) {
                            titles.set(2, titles.get(2) + "(" + couponNumber.getNumber() + ")");
                        }
                    }
                    if (fragments == null) {
                        fragments = new ArrayList<>();
                        // Page tags 1 to 3 follow the title order, so tab n lists the coupons
                        // queried for tag n+1.
                        fragments.add(CouponItemFragment.newInstance(1));
                        fragments.add(CouponItemFragment.newInstance(2));
                        fragments.add(CouponItemFragment.newInstance(3));
                        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles));
                        slidingTabLayout.setViewPager(viewPager);
                    } else {
                        // The pages already exist, so only the title text views are updated in
                        // place.
                        slidingTabLayout.getTitleView(0).setText(titles.get(0));
                        slidingTabLayout.getTitleView(1).setText(titles.get(1));
                        slidingTabLayout.getTitleView(2).setText(titles.get(2));
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        // An offscreen limit of three keeps all three list pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        title.setText("我的优惠券");
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon;
    }
}
