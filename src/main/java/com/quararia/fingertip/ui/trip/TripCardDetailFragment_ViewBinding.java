/*
 * Binds the travel card detail fragment's six view fields and two click handlers to its layout,
 * and clears them again. The constructor finds each required view by id and fails on one that is
 * missing or of the wrong type. It routes back and buy taps through debounced listeners. unbind
 * may run only once.
 */
package com.quararia.fingertip.ui.trip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;

public class TripCardDetailFragment_ViewBinding implements Unbinder {
  private TripCardDetailFragment target;

  /**
   * Kept only so unbind can remove the back listener, since the back and buy views have no field
   * in the fragment.
   */
  private View view7f09029c;

  private View view7f09068a;

  @UiThread
  public TripCardDetailFragment_ViewBinding(final TripCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    view7f09068a = view;
    // The debounced listener keeps a quick double tap from calling buy() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCardDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBg = null;
    target.tvName = null;
    target.rv = null;
    target.tvPrice = null;
    target.tvDate = null;

    // Detaching the listeners drops their hold on the fragment once the binding is cleared.
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
  }
}
