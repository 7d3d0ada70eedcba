/*
 * Splash screen that shows a cached advert picture and runs a three-second animator from 1 to 0.
 * When the value reaches 0 it restores any saved login and opens the next screen. A saved token
 * picks MainActivity over LoginActivity, and a stored login advert sends the user to
 * AdvertActivity instead.
 */
package com.quararia.fingertip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.util.SPUtils;

import qiu.niorgai.StatusBarCompat;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.ad)
    ImageView ad;
    private ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        changeStatusBarTextColor(true);
        RequestOptions requestOptions = null;
        // Advert values that already contain the full file host are loaded as they are. Anything
        // else is treated as a path under the app's file host. Nothing loads when no advert is
        // stored.
        String adPic = (String) SPUtils.get(this, "adpic", "");
        if (!TextUtils.isEmpty(adPic)) {
            String picPath;
            if (adPic.contains("https://files.example/")) {
                picPath = adPic;
            } else {
                picPath = "https://files.app.example/" + adPic;
            }
            requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this).load(picPath).apply(requestOptions).into(ad);
        }

        // The animator has no target; it serves only as a timer through its update listener.
        valueAnimator = ObjectAnimator.ofFloat(new float[]{1f, 0f});
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // The last frame gives exactly 1 + 1 × (0 − 1) = 0, so this check passes once, at the
            // end.
            if (fraction == 0.0) {
                Intent i = new Intent(this, MainActivity.class);
                String token = SPUtils.getToken(this);
                // A saved token and the saved account are copied into MyApplication before
                // MainActivity opens. Without a token, the login screen is chosen.
                if (!TextUtils.isEmpty(token)) {
                    getMyAppliaction();
                    MyApplication.setToken(token);
                    getMyAppliaction();
                    MyApplication.setUsername(SPUtils.getUserAccount(this));
                } else {
                    i = new Intent(this, LoginActivity.class);
                }
                // A stored login ad comes first; AdvertActivity then opens Main or Login itself.
                if (!TextUtils.isEmpty((String) SPUtils.get(this, "adLogin", ""))) {
                    i = new Intent(this, AdvertActivity.class);
                }
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating stops this screen's timer, so only a live splash opens the next one.
        valueAnimator.cancel();
        super.onDestroy();
    }

}
