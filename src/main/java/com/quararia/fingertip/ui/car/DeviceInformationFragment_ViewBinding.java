/*
 * Butter Knife binding for DeviceInformationFragment. The constructor looks up smartRefreshLayout
 * and rv in the inflated view and attaches a debounced listener to the add-device view that calls
 * click(). unbind undoes this by clearing the fields and the listener.
 */
package com.quararia.fingertip.ui.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;

public class DeviceInformationFragment_ViewBinding implements Unbinder {
  private DeviceInformationFragment target;

  /**
   * Holds the add-device view so unbind can remove its listener.
   */
  private View view7f08020a;

  @UiThread
  public DeviceInformationFragment_ViewBinding(final DeviceInformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'click'");
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInformationFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws and the binding can
    // be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv = null;

    // The listener is removed because it keeps a reference to the fragment.
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
  }
}
