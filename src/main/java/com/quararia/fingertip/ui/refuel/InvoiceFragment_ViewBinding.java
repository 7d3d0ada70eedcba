/*
 * Binds InvoiceFragment's view fields to views in its layout, wires the back button to backClick,
 * and undoes all of it in unbind. The constructor must run before the fragment touches any bound
 * field. unbind leaves those fields null, so they must not be used afterwards.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  private View ivBackView;

  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.c = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", ConstraintLayout.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so one quick
    // double tap navigates up once.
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
    InvoiceFragment target = this.target;
    // A second unbind throws at once instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.smartRefreshLayout = null;
    target.rv = null;
    target.tvDec = null;
    target.checkBox = null;
    target.c = null;
    target.btConfirm = null;

    // The back view's listener is removed because it still holds the fragment as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
