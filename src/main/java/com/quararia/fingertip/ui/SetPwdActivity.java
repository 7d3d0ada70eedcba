// SKELETON
package com.quararia.fingertip.ui;

import android.os.Bundle;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import javax.inject.Inject;

public class SetPwdActivity extends BaseActivity {
    @Inject
    AccountViewModel accountViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDigger().inject(this);
    }
}
