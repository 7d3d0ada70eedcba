/*
 * Wires MineFragment's views when constructed and detaches them again in unbind. The constructor
 * looks up each id in source. It stores the typed header views into the fragment's fields and
 * attaches a click listener that calls click(View), or backClick for iv_back. Every view that gets
 * a listener is also held in a field here, because unbind needs it later to remove the listener.
 * unbind can run only once: it clears target first and throws if target is already null, and it
 * leaves the fragment's bound fields null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;

/**
 * Binds the profile header and menu of MineFragment; menu taps go to click(View), back to backClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MineFragment target;

  /**
   * This field and the View fields below it keep a reference to each view that has a listener, so
   * unbind can detach that listener even where the fragment has no field for the view.
   */
  private View headpicView;

  private View ivShareView;

  private View ivSettingView;

  private View tvExplainView;

  private View tvCertView;

  private View tvFeedbackView;

  private View tvAboutView;

  private View tvGarageView;

  private View tvInsuranceSearchView;

  private View tvMyServiceView;

  private View cCountView;

  private View cCouponView;

  private View ivBackView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.headpic, "field 'headpic' and method 'click'");
    // castView also throws if the view found is not a RoundedImageView, so the fragment field and
    // headpicView end up holding the same object.
    target.headpic = Utils.castView(view, R.id.headpic, "field 'headpic'", RoundedImageView.class);
    headpicView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any bound view is dropped until the first click's post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These text views only display data and have no handler, so they are found and cast in one
    // call and no reference to them is kept here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNumber'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view has a handler but no fragment field, so ivSettingView is the only reference to it;
    // click(View) has to tell it apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'click'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'click'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert, "method 'click'");
    tvCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'click'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'click'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_garage, "method 'click'");
    tvGarageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insuranceSearch, "method 'click'");
    tvInsuranceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_service, "method 'click'");
    tvMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_count, "method 'click'");
    cCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_coupon, "method 'click'");
    cCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlike the other handlers, the back button calls backClick with no argument.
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
    MineFragment target = this.target;
    // A second call fails loudly here; because target is cleared on the next line, no field is
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's bound view fields are null, so fragment code that runs after
    // unbind must not use them.
    target.headpic = null;
    target.tvName = null;
    target.tvServiceCount = null;
    target.tvCouponNumber = null;
    target.tvIntegral = null;
    target.ivShare = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    headpicView.setOnClickListener(null);
    headpicView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    tvCertView.setOnClickListener(null);
    tvCertView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvGarageView.setOnClickListener(null);
    tvGarageView = null;
    tvInsuranceSearchView.setOnClickListener(null);
    tvInsuranceSearchView = null;
    tvMyServiceView.setOnClickListener(null);
    tvMyServiceView = null;
    cCountView.setOnClickListener(null);
    cCountView = null;
    cCouponView.setOnClickListener(null);
    cCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
