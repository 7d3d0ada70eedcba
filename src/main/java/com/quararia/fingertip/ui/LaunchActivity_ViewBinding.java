/*
 * Binds LaunchActivity's advert image by id from the decor view or a given root, and throws if it
 * is missing or not an ImageView. unbind nulls it and throws if called again.
 */
package com.quararia.fingertip.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
  }
}
