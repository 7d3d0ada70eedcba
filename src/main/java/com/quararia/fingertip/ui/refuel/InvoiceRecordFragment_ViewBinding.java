/*
 * Connects an InvoiceRecordFragment to its inflated views. The constructor looks up the title,
 * refresh layout and list by id and stores them in the fragment's fields, then routes taps on the
 * back image to backClick. unbind undoes each step and can succeed only once per binding.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the invoice history list; back goes to backClick.
 */
public class InvoiceRecordFragment_ViewBinding implements Unbinder {
  private InvoiceRecordFragment target;

  private View ivBackView;

  @UiThread
  public InvoiceRecordFragment_ViewBinding(final InvoiceRecordFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout lacks the id or the view has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
    InvoiceRecordFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.smartRefreshLayout = null;
    target.rv = null;

    // The listener holds the fragment, so it is removed along with the view reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
