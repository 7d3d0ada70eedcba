/*
 * Binds CarModelFragment's title, list and refresh layout by id. The back arrow's clicks go
 * through a debouncing listener to backClick. unbind undoes all of this and may succeed only once.
 */
package com.quararia.fingertip.ui.car;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;

public class CarModelFragment_ViewBinding implements Unbinder {
  private CarModelFragment target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View ivBackView;

  @UiThread
  public CarModelFragment_ViewBinding(CarModelFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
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
    CarModelFragment target = this.target;
    // target is nulled before the clearing steps, so a repeat call throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    // Dropping the listener ends the view's hold on the fragment through that anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
