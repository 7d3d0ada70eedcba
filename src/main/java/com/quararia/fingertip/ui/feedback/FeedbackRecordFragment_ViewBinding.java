/*
 * Connects FeedbackRecordFragment's title, list and back arrow to the fragment. The constructor
 * fills the two view fields and routes back-arrow clicks through a debouncing listener to
 * backClick. unbind clears those fields, detaches the listener and throws if called a second time.
 */
package com.quararia.fingertip.ui.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class FeedbackRecordFragment_ViewBinding implements Unbinder {
  private FeedbackRecordFragment target;

  private View ivBackView;

  @UiThread
  public FeedbackRecordFragment_ViewBinding(final FeedbackRecordFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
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
    FeedbackRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // The listener captures the fragment, so it is removed from the view before the reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
