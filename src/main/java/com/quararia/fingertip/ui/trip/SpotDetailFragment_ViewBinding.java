/*
 * Wires a spot detail fragment to its layout and later undoes that wiring. The constructor finds
 * every required view by id in the given root, casts it to the field's type and stores it in the
 * fragment. Four views also get click listeners that forward to the fragment's backClick or Click.
 * The view fields kept here exist so that unbind can detach those listeners. unbind nulls every
 * fragment field and listener, and it may run only once per binding.
 */
package com.quararia.fingertip.ui.trip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quararia.fingertip.R;
import com.xh.baselibrary.widget.StickyScrollView;
import com.youth.banner.Banner;

import ezy.ui.view.RoundButton;

public class SpotDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private SpotDetailFragment target;

  private View view7f0906e4;

  private View view7f09029c;

  private View view7f090680;

  private View view7f09068b;

  @UiThread
  public SpotDetailFragment_ViewBinding(final SpotDetailFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also fills a field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.btPage = Utils.findRequiredViewAsType(source, R.id.bt_page, "field 'btPage'", RoundButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The location text is both a field and a click source. It is fetched once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'Click'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0906e4 = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread
    // re-enables them, so a quick double tap reaches Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Location, appoint and call all route to the same Click, which gets the tapped view so it
        // can tell them apart.
        target.Click(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_view_introduction, "field 'tvIntroduction'", TextView.class);
    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'stickyScrollView'", StickyScrollView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_view1, "field 'tvTag1'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_view3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_view4, "field 'tvTag4'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.tvKnown = Utils.findRequiredViewAsType(source, R.id.tv_known, "field 'tvKnown'", TextView.class);
    // The back, appoint and call views have no field in the fragment, so they are looked up only
    // to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // backClick takes no view, unlike Click.
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "method 'Click'");
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'Click'");
    view7f09068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding marked as cleared even if a later step fails.
    this.target = null;

    target.title = null;
    target.bannerView = null;
    target.btPage = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvLocation = null;
    target.tvDesc = null;
    target.tvIntroduction = null;
    target.stickyScrollView = null;
    target.tvTag1 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.tvSign = null;
    target.tvTraffic = null;
    target.tab = null;
    target.toolbar = null;
    target.tvKnown = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which hold the fragment, alive after unbind.
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f09068b.setOnClickListener(null);
    view7f09068b = null;
  }
}
