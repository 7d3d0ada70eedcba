/*
 * Binds ImageBrowserActivity's pager and page counter from the decor view or a given root.
 * findRequiredViewAsType throws when a view is absent or has another type. unbind clears both
 * fields, then throws IllegalStateException on any further call.
 */
package com.quararia.fingertip.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'page'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.page = null;
  }
}
