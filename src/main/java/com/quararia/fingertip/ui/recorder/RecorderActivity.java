/*
 * Plays the live stream of the car's dashcam and sends it commands. onCreate binds views, injects
 * the view models, then asks for the customer's car product. Only the first success stores its
 * equipNum in imei and starts both the online-status query and playLive. Every later request
 * returns LiveData observed by this activity, and one observer field handles each kind of reply,
 * sharing the state imei, camera, muted, full and wifiLive. The first successful local-stream
 * reply starts a heartbeat every 10 seconds; onDestroy removes it and stops playback.
 */
package com.quararia.fingertip.ui.recorder;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.camera168.ui.widget.media.IjkVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.recorder.LiveAddr;
import com.quararia.fingertip.model.recorder.RecorderBaseResponse;
import com.quararia.fingertip.model.recorder.RecorderLocalLiveAddress;
import com.quararia.fingertip.model.recorder.RecorderStatus;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RecorderViewModel;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The dashcam's live view: the cloud live stream of the current device (or, on the dashcam's own
 * Wi-Fi, its local stream), with sound, camera switch, full screen, photo and video capture.
 */
public class RecorderActivity extends BaseActivity {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String CLIENT_CODE = "YOUR_CLIENT_CODE";
    CardView cardView;
    ConstraintLayout titleBar;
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
    /** The device's equipNum: device_id on the open platform, imei on the dashcam itself. */
    private String imei;
    /**
     * Zero-based index of the current camera, starting at 0. Requests send camera + 1, so camera 0
     * is channel 1, and switching asks for 1 - camera, which toggles between 0 and 1.
     */
    private int camera;
    /**
     * Starts false; both volume buttons flip it.
     */
    private boolean muted;
    private boolean full;
    /**
     * Once true it never goes back to false. It makes playLive request the local stream and
     * ensures that only one heartbeat loop is started.
     */
    private boolean wifiLive;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so heart runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Sends a heartbeat for imei and then posts itself again, so it repeats every 10000 ms until
     * onDestroy removes it.
     */
    private final Runnable heart = new Runnable() {
        @Override
        public void run() {
            recorderViewModel.sendHeart(imei, 1);
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * Code 0 means success and shows the online or offline string; any other code shows the
     * server's message in the same text view.
     */
    Observer statusObserver = new Observer<RecorderBaseResponse<RecorderStatus>>() {
        @Override
        public void onChanged(RecorderBaseResponse<RecorderStatus> response) {
            if (response.getCode() == 0) {
                tvOnlineStatus.setText(response.getData().isOnline() ? R.string.device_online : R.string.device_offline);
            } else {
                tvOnlineStatus.setText(response.getMsg());
            }
        }
    };

    /**
     * On success the returned URL is played; otherwise playback stops, the pause overlay is shown
     * and the message is shown as a toast.
     */
    Observer liveObserver = new Observer<RecorderBaseResponse<LiveAddr>>() {
        @Override
        public void onChanged(RecorderBaseResponse<LiveAddr> response) {
            if (response.getCode() == 0) {
                play(response.getData().getUrl());
            } else {
                stop(response.getMsg());
            }
        }
    };

    /**
     * Every success plays the local URL, but only the first one sets wifiLive and starts the
     * heartbeat. A failure shows only a toast, so the current playback and the loading view stay
     * as they are.
     */
    Observer localLiveObserver = new Observer<RecorderBaseResponse<RecorderLocalLiveAddress>>() {
        @Override
        public void onChanged(RecorderBaseResponse<RecorderLocalLiveAddress> response) {
            if (response.getCode() == 0) {
                play(response.getData().getLiveUrl());
                if (!wifiLive) {
                    wifiLive = true;
                    handler.post(heart);
                }
            } else {
                showToast(response.getMsg());
            }
        }
    };

    /**
     * On success the data is the new camera index as text, which is parsed and then used to
     * request that camera's stream.
     */
    Observer switchObserver = new Observer<RecorderBaseResponse<String>>() {
        @Override
        public void onChanged(RecorderBaseResponse<String> response) {
            if (response == null) {
                return;
            }
            if (response.getCode() == 0) {
                // parseInt throws NumberFormatException if the data is not an integer string.
                camera = Integer.parseInt(response.getData());
                playLive();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    Observer snapObserver = new Observer<RecorderBaseResponse<String>>() {
        @Override
        public void onChanged(RecorderBaseResponse<String> response) {
            if (response != null) {
                showToast(response.getCode() == 0 ? "拍照成功" : response.getMsg());
            }
        }
    };

    /**
     * On success, data equal to "recording" marks the video button as selected and any other data
     * clears it; that selected state decides what the next tap sends.
     */
    Observer recordObserver = new Observer<RecorderBaseResponse<String>>() {
        @Override
        public void onChanged(RecorderBaseResponse<String> response) {
            if (response == null) {
                return;
            }
            if (response.getCode() == 0) {
                // "recording".equals is used so that null data counts as not recording instead of
                // throwing.
                ivVideoCatch.setSelected("recording".equals(response.getData()));
                showToast(ivVideoCatch.isSelected() ? "开始录像" : "录像已停止");
            } else {
                showToast(response.getMsg());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        ButterKnife.bind(this);
        getDagger().inject(this);
        Glide.with(this).load(R.mipmap.loading11).into(ivLoading);
        // This activity's MainViewModel is its own, so the current device is fetched again.
        mainViewModel.getCustomerCarProduct(true).observe(this, response -> {
            // The imei == null check means only the first successful emission starts the status
            // query and playback; later emissions change nothing.
            if (response.isSuccess() && imei == null) {
                imei = response.getData().getProduct().getEquipNum();
                recorderViewModel.getOnlineStatus(imei, APP_KEY).observe(this, statusObserver);
                playLive();
            }
        });
    }

    /** Asks for the stream of the current camera: the dashcam's own one on its Wi-Fi, else the cloud one. */
    private void playLive() {
        // The loading view stays visible until play or stop hides it.
        ivLoading.setVisibility(View.VISIBLE);
        if (wifiLive) {
            recorderViewModel.getLocalLiveAddress(imei).observe(this, localLiveObserver);
        } else {
            recorderViewModel.getLiveAddress(imei, CLIENT_CODE, camera + 1, APP_KEY).observe(this, liveObserver);
        }
    }

    /**
     * Starts the player on url and hides the cover, loading and pause views, which are all visible
     * only before playback starts.
     */
    private void play(String url) {
        mIjkVideoView.setVideoPath(url);
        mIjkVideoView.start();
        ivCover.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        ivPause.setVisibility(View.GONE);
    }

    private void stop(String msg) {
        mIjkVideoView.stopPlayback();
        ivLoading.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        showToast(msg);
    }

    /**
     * Dispatches on view id; each pair of ids is the portrait control and its full-screen copy,
     * and both do the same thing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_volume:
            case R.id.iv_volume1:
                // Mutes or unmutes the whole music stream through AudioManager, not just this
                // player; flag 0 means no system volume panel is shown.
                muted = !muted;
                ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
                // Both volume icons get the same image so the portrait and full-screen buttons
                // stay in step.
                int icon = muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off;
                ivVolume.setImageResource(icon);
                ivVolume1.setImageResource(icon);
                break;
            case R.id.iv_cut:
            case R.id.iv_cut1:
                // Asks for the other camera; camera is updated only when switchObserver receives a
                // success.
                recorderViewModel.switchCamera(imei, 1 - camera).observe(this, switchObserver);
                break;
            case R.id.iv_full:
                full = !full;
                // Full screen switches to landscape, hides the title bar and function row, and
                // shows the overlay volume and switch buttons; tapping again reverses every step.
                setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                titleBar.setVisibility(full ? View.GONE : View.VISIBLE);
                llFunction.setVisibility(full ? View.GONE : View.VISIBLE);
                ivVolume1.setVisibility(full ? View.VISIBLE : View.GONE);
                ivCut1.setVisibility(full ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_wifi_live:
                // Requests the local stream directly; wifiLive becomes true only when that request
                // succeeds.
                recorderViewModel.getLocalLiveAddress(imei).observe(this, localLiveObserver);
                break;
            case R.id.iv_pic_catch:
                // The snapshot request names the device and the one-based channel, for example
                // channel 2 when camera is 1.
                HashMap<String, Object> map = new HashMap<>();
                map.put("device_id", imei);
                map.put("channel", camera + 1);
                recorderViewModel.snap(map).observe(this, snapObserver);
                break;
            case R.id.iv_video_catch:
                // Sends 0 while the button is selected (recording) and 1 otherwise.
                recorderViewModel.operator(imei, ivVideoCatch.isSelected() ? 0 : 1).observe(this, recordObserver);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is removed before the activity is destroyed so no more heartbeats are
        // posted after it.
        handler.removeCallbacks(heart);
        mIjkVideoView.stopPlayback();
        super.onDestroy();
    }
}
