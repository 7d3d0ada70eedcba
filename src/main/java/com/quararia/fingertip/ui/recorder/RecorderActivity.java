// SKELETON
package com.quararia.fingertip.ui.recorder;

import android.os.Bundle;
import com.quararia.fingertip.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jieli.camera168.ui.widget.media.IjkVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import android.view.View;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RecorderViewModel;
import javax.inject.Inject;

public class RecorderActivity extends BaseActivity {
    CardView cardView;
    ConstraintLayout c;
    IjkVideoView mIjkVideoView;
    ImageView ivBack;
    ImageView ivCut;
    ImageView ivCut1;
    ImageView ivFull;
    ImageView ivLoading;
    ImageView ivMyPhoto;
    ImageView ivPause;
    ImageView ivPicCatch;
    ImageView ivVideoCatch;
    ImageView ivVolume;
    ImageView ivVolume1;
    ImageView ivWifiLive;
    ImageView photoAlbum;
    LinearLayout llFunction;
    RoundedImageView ivCover;
    TextView tvOnlineStatus;
    @Inject
    RecorderViewModel recorderViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDigger().inject(this);
    }

    public void click(View view) {
    }
}
