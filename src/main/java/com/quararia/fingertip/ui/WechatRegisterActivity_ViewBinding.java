/*
 * Connects WechatRegisterActivity's view fields to its layout and routes taps on the send-code and
 * confirm views to its onClick. The one-argument constructor searches the window's decor view, and
 * each lookup fails at bind time if the id is missing or the view has the wrong type. unbind
 * clears those fields and listeners and may run only once.
 */
package com.quararia.fingertip.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class WechatRegisterActivity_ViewBinding implements Unbinder {
  private WechatRegisterActivity target;

  /**
   * Kept so unbind can detach the listener from the send-code view.
   */
  private View view7f09071a;

  private View view7f0900ef;

  @UiThread
  public WechatRegisterActivity_ViewBinding(WechatRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatRegisterActivity_ViewBinding(final WechatRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendCode'", TextView.class);
    view7f09071a = view;
    // The debouncing listener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a TextView to match the field's declared type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatRegisterActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btConfirm = null;

    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
