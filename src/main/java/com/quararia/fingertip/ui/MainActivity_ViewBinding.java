/*
 * Finds the view with id iv_chat, stores it in MainActivity.imageViewWithNum, and clears that
 * reference again on unbind.
 */
package com.quararia.fingertip.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;
import com.quararia.fingertip.widget.ImageViewWithNum;

/**
 * Binds the draggable chat button of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the string names
    // the field in that error.
    target.imageViewWithNum = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'imageViewWithNum'", ImageViewWithNum.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewWithNum = null;
  }
}
