/*
 * Binds CouponDetailFragment's views. The constructor finds every annotated view by id inside
 * source, casts it, stores it in the fragment's field, and routes the back arrow's clicks to
 * backClick. unbind undoes this once, clearing the fields and the listener so the fragment holds
 * no references to the old view tree.
 */
package com.quararia.fingertip.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its cleared flag.
   */
  private CouponDetailFragment target;

  /**
   * Kept so unbind can detach the click listener that captures the fragment.
   */
  private View backView;

  @UiThread
  public CouponDetailFragment_ViewBinding(final CouponDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNo'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a fast
    // double tap calls backClick once.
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
    CouponDetailFragment target = this.target;
    // A second unbind throws rather than running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvCouponDesc = null;
    target.tvCouponNo = null;
    target.tvShopName = null;
    target.tvEndTime = null;
    target.tvCarNum = null;
    target.tvValue = null;
    target.tvCode = null;
    target.ivCode = null;
    target.tvDesc = null;
    target.ivState = null;

    // Detaching the listener drops the fragment reference held by the anonymous click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
