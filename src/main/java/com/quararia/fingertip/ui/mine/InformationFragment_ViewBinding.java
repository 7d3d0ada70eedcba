/*
 * Connects InformationFragment to its inflated layout. The constructor looks up each required view
 * by id, stores typed references in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's click(View) or backClick(). Views that only carry a listener are
 * kept in this object's own fields so that unbind can detach them later. unbind reverses this work
 * and may run only once per binding.
 */
package com.quararia.fingertip.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private InformationFragment target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View btLogoutView;

  private View tvResetPwdView;

  private View ivBackView;

  private View containerAddressView;

  private View containerHeadpicView;

  private View containerSexView;

  private View containerNameView;

  private View containerEmailView;

  private View containerBirthdayView;

  private View tvAboutView;

  private View containerWxView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type, so a layout that drops any of these ids breaks binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // This view is both stored in a fragment field and given a listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'click'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", TextView.class);
    btLogoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on logout reaches click only once. click receives the view so it can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headpic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headpic'", RoundedImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resetPwd, "field 'tvResetPwd' and method 'click'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_resetPwd, "field 'tvResetPwd'", TextView.class);
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back arrow is not kept as a fragment field and its handler takes no view, so only the
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // All the container rows and the about entry share the single click(View) method, and the
    // fragment tells them apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.container_address, "method 'click'");
    containerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_headpic, "method 'click'");
    containerHeadpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_sex, "method 'click'");
    containerSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_name, "method 'click'");
    containerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_email, "method 'click'");
    containerEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_birthday, "method 'click'");
    containerBirthdayView = view;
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
    view = Utils.findRequiredView(source, R.id.container_wx, "method 'click'");
    containerWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fragment again.
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on.
    target.title = null;
    target.btLogout = null;
    target.headpic = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvResetPwd = null;
    target.tvWx = null;
    target.tvName = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call into the fragment.
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    containerAddressView.setOnClickListener(null);
    containerAddressView = null;
    containerHeadpicView.setOnClickListener(null);
    containerHeadpicView = null;
    containerSexView.setOnClickListener(null);
    containerSexView = null;
    containerNameView.setOnClickListener(null);
    containerNameView = null;
    containerEmailView.setOnClickListener(null);
    containerEmailView = null;
    containerBirthdayView.setOnClickListener(null);
    containerBirthdayView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    containerWxView.setOnClickListener(null);
    containerWxView = null;
  }
}
