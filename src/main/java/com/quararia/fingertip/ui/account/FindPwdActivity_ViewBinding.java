/*
 * Binds a FindPwdActivity's views to its fields from a root view, then clears them again on
 * unbind. Each required lookup fails at once if the id is absent or has the wrong view type. The
 * three clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.quararia.fingertip.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

/**
 * Binds the reset-password form and routes back, send-code and confirm clicks to onClick.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private FindPwdActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View btRegisterView;

  private View tvSendcodeView;

  private View ivBackView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string, naming the bound field and method, into the error
    // it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_passwordAgain, "field 'etPasswordAgain'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendCode'", TextView.class);
    tvSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the exception above instead of running again.
    this.target = null;

    target.btRegister = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.etPhone = null;
    target.tvSendCode = null;

    // Listeners are detached before the references are dropped, so these views stop holding the
    // activity through the anonymous listeners.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
