/*
 * Binds the alarm-record fragment's title text, sliding tab strip and view pager from an inflated
 * view tree into the fragment's fields, and routes clicks on the back image to the fragment's
 * backClick. The constructor does every lookup at once and fails if any required id is absent.
 * unbind clears each of those references so the views can be released, and it may run only once
 * per binding.
 */
package com.quararia.fingertip.ui.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararia.fingertip.R;

public class AlarmRecordYearFragment_ViewBinding implements Unbinder {
  private AlarmRecordYearFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same back view.
   */
  private View ivBackView;

  public AlarmRecordYearFragment_ViewBinding(final AlarmRecordYearFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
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
  public void unbind() {
    AlarmRecordYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
