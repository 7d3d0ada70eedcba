/*
 * Looks up AdvertActivity's ad image and skip button by id, in the window's decor view or in a
 * given root, and assigns them to the activity's fields. findRequiredViewAsType throws if a view
 * is missing or has another type.
 */
package com.quararia.fingertip.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

import ezy.ui.view.RoundButton;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'rb'", RoundButton.class);
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // unbind nulls the fields once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.rb = null;
  }
}
