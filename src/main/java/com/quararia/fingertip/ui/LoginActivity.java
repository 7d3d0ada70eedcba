// SKELETON
package com.quararia.fingertip.ui;

import android.os.Bundle;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
    @Inject
    MainViewModel mainViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDigger().inject(this);
    }
}
