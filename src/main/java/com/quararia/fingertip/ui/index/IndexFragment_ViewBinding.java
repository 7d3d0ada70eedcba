/*
 * Connects an IndexFragment to its inflated layout. The constructor looks up the required views by
 * id, stores 22 of them in the fragment's fields, and wires 16 tappable views to the fragment's
 * single click method. It keeps a private reference to each tappable view so that unbind can later
 * clear both the fragment's fields and those listeners. Create the binding once the layout exists
 * and call unbind once before the views are released.
 */
package com.quararia.fingertip.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quararia.fingertip.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private IndexFragment target;

  /**
   * Each of these fields holds a tappable view only so its listener can be removed in unbind.
   */
  private View tvCarNumView;

  private View tvRefuelView;

  private View ivShareView;

  private View headPicView;

  /**
   * From here on, the views are bound for clicks alone and have no matching field on the fragment.
   */
  private View cBreakRuleView;

  private View cAroundView;

  private View tvAlarmView;

  private View tvSosView;

  private View tvTripView;

  private View cMaintainView;

  private View cAnnualView;

  private View cRenewalView;

  private View cNextMaintainView;

  private View cLastMaintainView;

  private View tvLifeView;

  private View cCarKnowledgeView;

  /**
   * Every lookup below throws if its id is missing or has the wrong type, so the layout must
   * contain all of these views.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The text passed in names both the field and the method, and it appears in the error if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum' and method 'click'");
    target.tvCarNum = Utils.castView(view, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    tvCarNumView = view;
    // ButterKnife's debouncing listener ignores further taps on any view it guards until it
    // re-enables itself on the main thread after the first tap, so two quick taps on different
    // cards trigger only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All tappable views call the same click method and pass the tapped view, so click must
        // tell the sources apart from the view it receives.
        target.click(p0);
      }
    });
    // Found and stored, but given no listener, so the logo is display-only here.
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuel, "field 'tvRefuel' and method 'click'");
    target.tvRefuel = Utils.castView(view, R.id.tv_refuel, "field 'tvRefuel'", TextView.class);
    tvRefuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The lookups for display-only views may be mixed in any order with the click bindings,
    // because each one is independent.
    target.tvfuelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fuel_discount, "field 'tvfuelDiscount'", TextView.class);
    // adBanner and storeBanner are separate Banner views with separate ids, so each needs its own
    // lookup.
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNextMaintainMileage = Utils.findRequiredViewAsType(source, R.id.tv_next_maintain_mileage, "field 'tvNextMaintainMileage'", TextView.class);
    target.tvNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_next_maintain_date, "field 'tvNextMaintainDate'", TextView.class);
    target.tvLastMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_last_maintain_date, "field 'tvLastMaintainDate'", TextView.class);
    target.tvAnnualDate = Utils.findRequiredViewAsType(source, R.id.tv_annual_date, "field 'tvAnnualDate'", TextView.class);
    target.tvAnnualResidue = Utils.findRequiredViewAsType(source, R.id.tv_annual_residue, "field 'tvAnnualResidue'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.storeBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'storeBanner'", Banner.class);
    // The id iv_headpic maps to a field named headPic, so the quoted text names the field, not the
    // id.
    view = Utils.findRequiredView(source, R.id.iv_headpic, "field 'headPic' and method 'click'");
    target.headPic = Utils.castView(view, R.id.iv_headpic, "field 'headPic'", RoundedImageView.class);
    headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvLastMaintainMileage = Utils.findRequiredViewAsType(source, R.id.tv_last_maintain_mileage, "field 'tvLastMaintainMileage'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvRenewalResidue = Utils.findRequiredViewAsType(source, R.id.tv_renewal_residue, "field 'tvRenewalResidue'", TextView.class);
    target.tvRenewalDate = Utils.findRequiredViewAsType(source, R.id.tv_renewal_date, "field 'tvRenewalDate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The refresh layout and its header are bound as separate views, so the fragment can reach
    // both the container and its header.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Declared as ClassicsHeader; if the layout uses another header type, the cast check fails
    // here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ClassicsHeader.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // The quoted text mentions only the method, because this view is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.c_break_rule, "method 'click'");
    cBreakRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_around, "method 'click'");
    cAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The alarm, SOS and trip entries follow the same pattern of a click-only view whose listener
    // is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_alarm, "method 'click'");
    tvAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sos, "method 'click'");
    tvSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trip, "method 'click'");
    tvTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_maintain, "method 'click'");
    cMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_annual, "method 'click'");
    cAnnualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_renewal, "method 'click'");
    cRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_next_maintain, "method 'click'");
    cNextMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_last_maintain, "method 'click'");
    cLastMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "method 'click'");
    tvLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last click binding; after it the constructor has set up 16 listeners.
    view = Utils.findRequiredView(source, R.id.c_car_knowledge, "method 'click'");
    cCarKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, first on the fragment and then on this object.
   */
  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A repeated unbind throws instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 22 fragment fields so the fragment does not hold views that outlive its layout.
    target.tvCarNum = null;
    target.ivCarLogo = null;
    target.tvRefuel = null;
    target.tvfuelDiscount = null;
    target.adBanner = null;
    target.ivShare = null;
    target.tvNextMaintainMileage = null;
    target.tvNextMaintainDate = null;
    target.tvLastMaintainDate = null;
    target.tvAnnualDate = null;
    target.tvAnnualResidue = null;
    target.tvMileage = null;
    target.storeBanner = null;
    target.headPic = null;
    target.tvLastMaintainMileage = null;
    target.llIndicator = null;
    target.tvRenewalResidue = null;
    target.tvRenewalDate = null;
    target.tvTip = null;
    target.smartRefreshLayout = null;
    target.refresh = null;
    target.scrollView = null;

    // Each listener is cleared before its reference is dropped, because the anonymous listener
    // captures the fragment.
    tvCarNumView.setOnClickListener(null);
    tvCarNumView = null;
    tvRefuelView.setOnClickListener(null);
    tvRefuelView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    // The click-only views are handled the same way even though the fragment never saw them.
    cBreakRuleView.setOnClickListener(null);
    cBreakRuleView = null;
    cAroundView.setOnClickListener(null);
    cAroundView = null;
    tvAlarmView.setOnClickListener(null);
    tvAlarmView = null;
    tvSosView.setOnClickListener(null);
    tvSosView = null;
    tvTripView.setOnClickListener(null);
    tvTripView = null;
    cMaintainView.setOnClickListener(null);
    cMaintainView = null;
    cAnnualView.setOnClickListener(null);
    cAnnualView = null;
    cRenewalView.setOnClickListener(null);
    cRenewalView = null;
    cNextMaintainView.setOnClickListener(null);
    cNextMaintainView = null;
    cLastMaintainView.setOnClickListener(null);
    cLastMaintainView = null;
    tvLifeView.setOnClickListener(null);
    tvLifeView = null;
    cCarKnowledgeView.setOnClickListener(null);
    cCarKnowledgeView = null;
  }
}
