/*
 * Shows a stored login advert with a skip button that counts down from 5, then opens MainActivity
 * when the app holds a token and LoginActivity otherwise. Skipping, tapping the ad and the
 * countdown itself all cancel the shared rxTimer, which onResume creates and onDestroy cancels.
 */
package com.quararia.fingertip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;
import com.quararia.fingertip.util.RxTimer;
import com.quararia.fingertip.util.SPUtils;

import ezy.ui.view.RoundButton;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

public class AdvertActivity extends BaseActivity {

    @Inject
    AdvertViewModel advertViewModel;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_num)
    RoundButton rb;

    private int num;
    RxTimer rxTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        getDagger().inject(this);
        String adLogin = (String) SPUtils.get(this, "adLogin", "");
        Glide.with(this).load(adLogin).into(iv);
        // rxTimer is non-null here because onResume runs before the button can be tapped.
        // Cancelling it first keeps a later tick from launching a second screen.
        rb.setOnClickListener(v -> {
            rxTimer.cancel();
            Intent i = null;
            getMyAppliaction();
            if (MyApplication.getToken() != null) {
                i = new Intent(this, MainActivity.class);
            } else {
                i = new Intent(this, LoginActivity.class);
            }
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        });
        // The activity stays open behind the web page, so coming back runs onResume and starts a
        // new timer. num is not reset, so after 3 ticks the count resumes at 跳过2.
        iv.setOnClickListener(view -> {
            int adLoginId = (int) SPUtils.get(this, "adLoginId", 0);
            advertViewModel.adClick(adLoginId);
            rxTimer.cancel();
            String adLoginLink = (String) SPUtils.get(this, "adLoginLink", "");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", adLoginLink);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        rb.setVisibility(View.VISIBLE);
        // Any timer from an earlier resume is cancelled so that only one countdown ticks.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        rxTimer = new RxTimer();
        rxTimer.interval(1, number -> {
            // Each tick shows 5 minus the ticks so far: 跳过5 on the first tick and 跳过1 on the
            // fifth. After the fifth tick num reaches 5 and the next screen opens.
            rb.setText("跳过" + (5 - num));
            num++;
            if (num == 5) {
                Intent i = null;
                getMyAppliaction();
                if (MyApplication.getToken() != null) {
                    i = new Intent(AdvertActivity.this, MainActivity.class);
                } else {
                    i = new Intent(AdvertActivity.this, LoginActivity.class);
                }
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (rxTimer != null) {
            rxTimer.cancel();
        }
        super.onDestroy();
    }
}
