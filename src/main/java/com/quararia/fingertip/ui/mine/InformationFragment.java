// SKELETON
package com.quararia.fingertip.ui.mine;

import com.quararia.fingertip.R;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import android.view.View;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import javax.inject.Inject;

public class InformationFragment extends BaseFragment {
    RoundedImageView headpic;
    TextView btLogout;
    TextView title;
    TextView tvAddress;
    TextView tvBirthday;
    TextView tvEmail;
    TextView tvName;
    TextView tvResetPwd;
    TextView tvSex;
    TextView tvWx;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    AccountViewModel accountViewModel;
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

    public void click(View view) {
    }
}
