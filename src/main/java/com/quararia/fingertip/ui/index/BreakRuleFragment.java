/*
 * Looks up break-rule records for the user's cars by plate number, frame and engine. onLoadRetry
 * fetches the car list, keeps it in mCarList and fills the banner with one BreakRuleHolder page
 * per car, starting with the first car. Swiping sets mCar and mPosition and clears any shown
 * results. The search tap queries records for mCar, and the shared observer sums money and degree,
 * writes the totals into the selected banner page, and shows the records in the RecyclerView
 * wrapped with an empty-state view.
 */
package com.quararia.fingertip.ui.index;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.BreakRuleAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.db.AppDatabase;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.BreakRule;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BreakRuleFragment extends BaseFragment {

    @Inject
    CarViewModel carViewModel;
    @Inject
    AppDatabase appDatabase;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.rv_breakRule)
    RecyclerView rv;

    /**
     * Created in the observer on each successful search, so it stays null until the first one. It
     * wraps breakRuleAdapter to show a centred text when the list is empty.
     */
    EmptyWrapper mEmptyWrapper;

    /**
     * The car the search uses. It is the first car after loading, then the car of the selected
     * banner page.
     */
    private Car mCar;

    private BreakRuleAdapter breakRuleAdapter;

    /**
     * Index of the selected banner page, matched against the tag BreakRuleHolder sets so totals
     * land on the right page. It stays 0 until the user swipes.
     */
    private int mPosition;

    private List<Car> mCarList;

    public static BreakRuleFragment newInstance() {
        return new BreakRuleFragment();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        } else {
            mHolder.showLoading();
            // Observes with the view lifecycle owner, so the observer goes away with the view. On
            // an empty or failed response the banner gets no pages and mCar stays null.
            carViewModel.getCarList(null).observe(getViewLifecycleOwner(), response -> {
                mHolder.showLoadSuccess();
                // The size check guards get(0) against an empty car list.
                if (response.isSuccess() && response.getData().size() > 0) {
                    mCarList = response.getData();
                    mCar = response.getData().get(0);
                    banner.setPages(response.getData(),() -> new BreakRuleHolder());
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        title.setText("违章查询");
        banner.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions index mCarList because the banner pages were built from that same
                // list.
                mCar = mCarList.get(position);
                mPosition = position;
                // Replaces the previous car's results with an empty list. Before the first search
                // the adapter is null, so there is nothing to clear.
                if (breakRuleAdapter != null) {
                    breakRuleAdapter.refresh(1, new ArrayList<>());
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rv.addItemDecoration(new CustomDecoration(getContext(), 0, 10, 0, 0));
        banner.setIndicatorVisible(false);
        // canScrollVertically returns false, so the list never scrolls by itself.
        rv.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return true;
    }

    /**
     * Both the back icon and the search text route here; the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_search, R.id.iv_back})
    public void backClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                NavHostFragment.findNavController(this).navigateUp();
                break;
            case R.id.tv_search:
                // Searches with the selected car. This needs mCar, which is set once the car list
                // loads; until then the tap does nothing.
                if (mCar == null) return;
                carViewModel.queryBreakRule(mCar.getCarNum(), mCar.getCarFrame(), mCar.getCarEngine())
                        .observe(getViewLifecycleOwner(), observer);
                break;
        }
    }

    /**
     * One observer instance serves every search, so each tap's LiveData reports into this same
     * handler. A null response empties the list, while a failed one only shows a toast and leaves
     * earlier results in place.
     */
    Observer observer = new Observer<BaseResponse<List<BreakRule>>>() {
        @Override
        public void onChanged(BaseResponse<List<BreakRule>> response) {
            if (response == null) {
                breakRuleAdapter.refresh(1, new ArrayList<>());
                mEmptyWrapper.notifyDataSetChanged();
            } else {
                if (response.isSuccess()) {
                    List<BreakRule> breakRuleList = response.getData();
                    breakRuleAdapter = new BreakRuleAdapter(getContext(), breakRuleList);
                    // Example: two records with money 200 and 100 and degree 3 and 0 give money
                    // 300 and count 3. tv_pay then shows 300, tv_count shows 2 (the record count)
                    // and tv_num shows 3.
                    int money = 0;
                    int count = 0;
                    if (breakRuleList.size() > 0) {
                        for (BreakRule breakRule : breakRuleList) {
                            money += breakRule.getMoney();
                            count += breakRule.getDegree();
                        }
                    }
                    // The totals are written straight into the selected page's view, found by the
                    // position its holder tagged it with.
                    View view=banner.getViewPager().findViewWithTag(mPosition);
                    // These ids come from item_break_rule, the layout each banner page inflates.
                    TextView tvPay=view.findViewById(R.id.tv_pay);
                    TextView tvCount=view.findViewById(R.id.tv_count);
                    TextView tvNum=view.findViewById(R.id.tv_num);
                    tvPay.setText(money+"");
                    tvCount.setText(breakRuleList.size()+"");
                    tvNum.setText(count+"");
                    // A new adapter and wrapper replace the old ones on every search;
                    // onPageSelected clears whichever pair is current.
                    mEmptyWrapper = new EmptyWrapper<>(breakRuleAdapter);
                    TextView mEmptyView = new TextView(getContext());
                    mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                    mEmptyView.setText("您的车辆没有违章信息");
                    mEmptyView.setGravity(Gravity.CENTER);
                    mEmptyWrapper.setEmptyView(mEmptyView);
                    rv.setAdapter(mEmptyWrapper);
                } else {
                    showToast("车牌号，车架码或发动机号码有误");
                }
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_break_rule;
    }
}
