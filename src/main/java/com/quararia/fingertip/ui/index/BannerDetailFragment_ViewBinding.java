/*
 * Wires BannerDetailFragment to its inflated layout. The constructor looks up tv_title and rv by
 * id, stores them on the fragment, and attaches a debounced click listener on iv_back that calls
 * backClick. unbind clears those fields and the listener, and may run only once per binding.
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

public class BannerDetailFragment_ViewBinding implements Unbinder {
  private BannerDetailFragment target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view7f09029c;

  @UiThread
  public BannerDetailFragment_ViewBinding(final BannerDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text names the field in that
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f09029c = view;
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
    BannerDetailFragment target = this.target;
    // A second unbind fails fast instead of touching a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;

    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
