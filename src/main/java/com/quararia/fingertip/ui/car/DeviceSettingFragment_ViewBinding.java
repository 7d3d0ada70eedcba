/*
 * Butter Knife binding for DeviceSettingFragment. The constructor finds the title and the list in
 * the inflated view and attaches a debounced listener to the back view that calls backClick().
 * unbind clears those fields and the listener, and it can run only once.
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

import com.quararia.fingertip.R;

public class DeviceSettingFragment_ViewBinding implements Unbinder {
  private DeviceSettingFragment target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f08013c;

  @UiThread
  public DeviceSettingFragment_ViewBinding(final DeviceSettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView; the quoted field name goes into the
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f08013c = view;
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
    DeviceSettingFragment target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;

    // The listener is removed because it holds a reference to the fragment.
    view7f08013c.setOnClickListener(null);
    view7f08013c = null;
  }
}
