/*
 * Binds BreakRuleFragment's title, banner and list views by id. It connects both the back icon and
 * the search text to the fragment's single backClick(View), passing the clicked view so the
 * fragment can tell them apart by id. Debounced listeners drop rapid repeat taps. unbind nulls the
 * fields, detaches both listeners, and throws if called twice.
 */
package com.quararia.fingertip.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;
import com.zhouwei.mzbanner.MZBannerView;

public class BreakRuleFragment_ViewBinding implements Unbinder {
  private BreakRuleFragment target;

  /**
   * Back-icon view, kept so unbind can remove its listener.
   */
  private View view7f09029c;

  /**
   * Search view, kept for the same reason.
   */
  private View view7f090718;

  @UiThread
  public BreakRuleFragment_ViewBinding(final BreakRuleFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_breakRule, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; backClick switches on its id.
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'backClick'");
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.banner = null;
    target.rv = null;

    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
  }
}
