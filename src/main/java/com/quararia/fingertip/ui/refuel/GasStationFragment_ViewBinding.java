/*
 * Looks up GasStationFragment's views by id when constructed and assigns the typed ones to the
 * fragment's fields. Taps on distance, type, sort, sign and map go to click(View), and taps on
 * back_img go to backClick. Each view with a listener is also held here so unbind can detach it.
 * unbind works only once: it clears target first and throws on a repeat call, and it leaves every
 * bound fragment field null.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;
import com.xh.baselibrary.widget.ClickImageView;
import com.xh.baselibrary.widget.DrawableTextView;

/**
 * Binds the station list, its filter bar and the sign and map buttons; back goes to backClick.
 */
public class GasStationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards means the bindings are gone.
   */
  private GasStationFragment target;

  private View tvDistanceView;

  private View tvTypeView;

  private View tvSortView;

  private View ivSignView;

  private View ivMapView;

  private View backImgView;

  @UiThread
  public GasStationFragment_ViewBinding(final GasStationFragment target, View source) {
    this.target = target;

    View view;
    // The title only displays text and has no handler, so it is found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'click'");
    // castView also throws if the view is not a DrawableTextView; the same object is then kept in
    // tvDistanceView for unbind.
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", DrawableTextView.class);
    tvDistanceView = view;
    // Debounced: while one click on any debounced view is pending, further taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'click'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", DrawableTextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'click'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", DrawableTextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list, tvRight and ll have no handler, so only the fragment holds them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'click'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", RoundedImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'click'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ClickImageView.class);
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_img has a handler but no fragment field, so backImgView is its only reference here.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backClick'");
    backImgView = view;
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
    GasStationFragment target = this.target;
    // Repeat calls fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvDistance = null;
    target.tvType = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.ll = null;
    target.ivSign = null;
    target.ivMap = null;

    // Each removed listener captured target, so detaching it stops these views from keeping the
    // fragment reachable.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
