// SKELETON
package com.quararia.fingertip.ui.trip;

import com.quararia.fingertip.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.xh.baselibrary.widget.StickyScrollView;
import com.youth.banner.Banner;
import ezy.ui.view.RoundButton;
import android.view.View;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import javax.inject.Inject;

public class SpotDetailFragment extends BaseFragment {
    Banner bannerView;
    CommonTabLayout tab;
    ConstraintLayout toolbar;
    RoundButton btPage;
    StickyScrollView stickyScrollView;
    TextView title;
    TextView tvCity;
    TextView tvDesc;
    TextView tvIntroduction;
    TextView tvKnown;
    TextView tvLocation;
    TextView tvName;
    TextView tvSign;
    TextView tvTag1;
    TextView tvTag3;
    TextView tvTag4;
    TextView tvTraffic;
    @Inject
    TripViewModel tripViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public boolean initView() {
        return false;
    }

    @Override
    public void onLoadRetry() {
    }

    public void backClick() {
    }

    public void Click(View v) {
    }
}
