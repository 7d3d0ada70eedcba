/*
 * Connects FeedbackFragment's layout to its fields and click handlers. The constructor looks up
 * the six annotated views into the fragment's fields and attaches debouncing listeners to four
 * clickable views. Three of those listeners forward to click and one forwards to backClick. The
 * clickable views are kept so that unbind can detach their listeners and clear every reference;
 * unbind works once per binding.
 */
package com.quararia.fingertip.ui.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View cSuggestView;

  private View cComplainView;

  private View tvConfirmView;

  private View ivBackView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail; the quoted description names
    // the field in that failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivComplain = Utils.findRequiredViewAsType(source, R.id.iv_complain, "field 'ivComplain'", ImageView.class);
    target.ivSuggest = Utils.findRequiredViewAsType(source, R.id.iv_suggest, "field 'ivSuggest'", ImageView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c_suggest, "method 'click'");
    cSuggestView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap on a row or
    // button is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_complain, "method 'click'");
    cComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back arrow calls backClick, which takes no view argument, unlike the click handler.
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
    FeedbackFragment target = this.target;
    // target doubles as the bound flag: null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.ivComplain = null;
    target.ivSuggest = null;
    target.etDesc = null;
    target.tvNum = null;

    // The anonymous listeners capture the fragment, so they are removed from the views before the
    // view references are dropped.
    cSuggestView.setOnClickListener(null);
    cSuggestView = null;
    cComplainView.setOnClickListener(null);
    cComplainView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
