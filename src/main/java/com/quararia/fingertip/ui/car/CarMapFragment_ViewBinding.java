/*
 * Connects a CarMapFragment to its inflated layout. The constructor looks up each required view by
 * id, checks its type, and stores it in the fragment's matching field. It also attaches click
 * listeners that forward to the fragment's onClick or backClick. References to the clickable views
 * are kept here so unbind can detach their listeners later. unbind clears every field and listener
 * it set, after which this object is spent; construction belongs on the UI thread, and unbind may
 * succeed only once.
 */
package com.quararia.fingertip.ui.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.TextureMapView;
import com.quararia.fingertip.R;

import ezy.ui.view.RoundButton;

public class CarMapFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means unbinding has already happened.
   */
  private CarMapFragment target;

  /**
   * These eight View fields exist only for unbind, which needs the views to remove the listeners
   * attached in the constructor.
   */
  private View tvControlView;

  private View tvCarChangeView;

  private View ivLocationView;

  private View ivRecorderView;

  private View ivLayerView;

  private View ivSettingView;

  private View tvFindCarView;

  private View ivBackView;

  @UiThread
  public CarMapFragment_ViewBinding(CarMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the view untyped so it can both receive a listener and be cast;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_control, "field 'tvControl' and method 'onClick'");
    target.tvControl = Utils.castView(view, R.id.tv_control, "field 'tvControl'", TextView.class);
    tvControlView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick. It passes
    // the clicked view on, so the fragment's single onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that need a field but no
    // listener.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", TextureMapView.class);
    target.funcView = Utils.findRequiredViewAsType(source, R.id.func_view, "field 'funcView'", LinearLayout.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_carInfo, "field 'tvCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carChange, "field 'tvCarChange' and method 'onClick'");
    target.tvCarChange = Utils.castView(view, R.id.tv_carChange, "field 'tvCarChange'", TextView.class);
    tvCarChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cTakePhoto = Utils.findRequiredViewAsType(source, R.id.c_take_photo, "field 'cTakePhoto'", ConstraintLayout.class);
    // Field name and id differ here: tvUploading receives the view with id tv_takePhoto, and
    // further down tvCloud receives bt_pic. Edit the layout by id, not by field name.
    target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_takePhoto, "field 'tvUploading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUploading = Utils.findRequiredViewAsType(source, R.id.iv_uploading, "field 'ivUploading'", ImageView.class);
    target.containerUploadSuccess = Utils.findRequiredViewAsType(source, R.id.container_upload_success, "field 'containerUploadSuccess'", ConstraintLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.positionLoading = Utils.findRequiredViewAsType(source, R.id.cv_loading, "field 'positionLoading'", CardView.class);
    target.animationViewLoading = Utils.findRequiredViewAsType(source, R.id.position_loading, "field 'animationViewLoading'", ImageView.class);
    target.rbtStartTime = Utils.findRequiredViewAsType(source, R.id.rbt_start_time, "field 'rbtStartTime'", RoundButton.class);
    target.cInfo = Utils.findRequiredViewAsType(source, R.id.c_info, "field 'cInfo'", ConstraintLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLocationWay = Utils.findRequiredViewAsType(source, R.id.tv_location_way, "field 'tvLocationWay'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tvTrack'", TextView.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.bt_pic, "field 'tvCloud'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recorder, "field 'ivRecorder' and method 'onClick'");
    target.ivRecorder = Utils.castView(view, R.id.iv_recorder, "field 'ivRecorder'", ImageView.class);
    ivRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.cFunc = Utils.findRequiredViewAsType(source, R.id.c_func, "field 'cFunc'", ConstraintLayout.class);
    // PurifierWindow is resolved from this same package, so it needs no import.
    target.purifierWindow = Utils.findRequiredViewAsType(source, R.id.purifierWindow, "field 'purifierWindow'", PurifierWindow.class);
    // The layer, setting and find-car views get a click handler but no fragment field. The
    // fragment can reach them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_layer, "method 'onClick'");
    ivLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findCar, "method 'onClick'");
    tvFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow calls backClick, which takes no view, instead of the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a second unbind
    // throws IllegalStateException instead of clearing twice.
    CarMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment object lives
    // on. After this, the fragment reads null from every one of them.
    target.tvControl = null;
    target.mMapView = null;
    target.funcView = null;
    target.tvCarInfo = null;
    target.tvCarChange = null;
    target.rv = null;
    target.cTakePhoto = null;
    target.tvUploading = null;
    target.ivLocation = null;
    target.ivUploading = null;
    target.containerUploadSuccess = null;
    target.tvClose = null;
    target.animationView = null;
    target.positionLoading = null;
    target.animationViewLoading = null;
    target.rbtStartTime = null;
    target.cInfo = null;
    target.ivLogo = null;
    target.tvStatus = null;
    target.tvLocationWay = null;
    target.tvSpeed = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvTrack = null;
    target.tvAlarm = null;
    target.tvCloud = null;
    target.ivRecorder = null;
    target.tvOnlineStatus = null;
    target.cFunc = null;
    target.purifierWindow = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the View references are then dropped as well.
    tvControlView.setOnClickListener(null);
    tvControlView = null;
    tvCarChangeView.setOnClickListener(null);
    tvCarChangeView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivRecorderView.setOnClickListener(null);
    ivRecorderView = null;
    ivLayerView.setOnClickListener(null);
    ivLayerView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvFindCarView.setOnClickListener(null);
    tvFindCarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
