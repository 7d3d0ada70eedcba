/*
 * Looks up the views of a RecorderActivity layout by resource id, stores them in the activity's
 * fields, and sends taps on nine of them to the activity's single click method through debouncing
 * listeners. The constructor does every lookup at once, and unbind later reverses it by nulling
 * the activity fields and detaching the listeners. The nine held view references exist so that
 * unbind can still reach the clickable views after the activity's own fields are cleared. Calls
 * must run in order: construct once, then unbind at most once.
 */
package com.quararia.fingertip.ui.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.camera168.ui.widget.media.IjkVideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;

public class RecorderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live; unbind sets it to null and uses it as the guard
     * against a second unbind.
     */
    private RecorderActivity target;

    /**
     * Each of the nine held views is assigned in the constructor next to its matching activity
     * field, and is read only by unbind to remove its listener.
     */
    private View view2131296580;

    private View view2131296583;

    private View view2131296584;

    private View view2131296586;

    private View view2131296585;

    private View view2131296595;

    private View view2131296603;

    private View view2131296599;

    private View view2131296336;

    /**
     * Binds against the window's decor view, so the layout must already be set; a required id
     * missing from the window makes the lookup throw.
     */
    public RecorderActivity_ViewBinding(RecorderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecorderActivity_ViewBinding(final RecorderActivity target, View source) {
        this.target = target;

        // Reused for every clickable item: each one is looked up untyped first, so the same
        // instance can be cast into the field, kept for unbind and given a listener.
        View view;
        target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkvideoview, "field 'mIjkVideoView'", IjkVideoView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'ivLoading'", ImageView.class);
        // The quoted description is used only in the exception message when the lookup or cast
        // fails.
        view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'click'");
        target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        view2131296580 = view;
        // The debouncing listener drops a second tap that arrives in quick succession. All nine
        // listeners pass the tapped view to click, so click must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'click'");
        target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_volume1, "field 'ivVolume1' and method 'click'");
        target.ivVolume1 = Utils.castView(view, R.id.iv_volume1, "field 'ivVolume1'", ImageView.class);
        view2131296584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cut1, "field 'ivCut1' and method 'click'");
        target.ivCut1 = Utils.castView(view, R.id.iv_cut1, "field 'ivCut1'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'click'");
        target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These two views are bound to fields only and get no listener, so no held view is kept
        // for them.
        target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.photo_album, "field 'photoAlbum'", ImageView.class);
        target.ivMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'ivMyPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_wifi_live, "field 'ivWifiLive' and method 'click'");
        target.ivWifiLive = Utils.castView(view, R.id.iv_wifi_live, "field 'ivWifiLive'", ImageView.class);
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_catch, "field 'ivPicCatch' and method 'click'");
        target.ivPicCatch = Utils.castView(view, R.id.iv_pic_catch, "field 'ivPicCatch'", ImageView.class);
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_catch, "field 'ivVideoCatch' and method 'click'");
        target.ivVideoCatch = Utils.castView(view, R.id.iv_video_catch, "field 'ivVideoCatch'", ImageView.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.c, "field 'titleBar'", ConstraintLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound last and without a listener, so unbind only nulls the field.
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecorderActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on held views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        target.mIjkVideoView = null;
        target.ivCover = null;
        target.ivPause = null;
        target.tvOnlineStatus = null;
        target.ivLoading = null;
        target.ivVolume = null;
        target.ivCut = null;
        target.ivVolume1 = null;
        target.ivCut1 = null;
        target.ivFull = null;
        target.photoAlbum = null;
        target.ivMyPhoto = null;
        target.ivWifiLive = null;
        target.ivPicCatch = null;
        target.ivVideoCatch = null;
        target.titleBar = null;
        target.cardView = null;
        target.ivBack = null;
        target.llFunction = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable after unbind.
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
    }
}
