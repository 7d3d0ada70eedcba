/*
 * Connects a RefuelBookingFragment to its inflated views. The constructor looks up each required
 * view by id, casts it and stores it in the matching fragment field, then routes back-image taps
 * to backClick. unbind clears the same fields and the listener and must not run twice. A field
 * added to one method needs the matching line in the other.
 */
package com.quararia.fingertip.ui.refuel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;
import com.xh.baselibrary.widget.CircleImageView;

/**
 * Binds the booking form of one station; back goes to backClick.
 */
public class RefuelBookingFragment_ViewBinding implements Unbinder {
  private RefuelBookingFragment target;

  private View ivBackView;

  @UiThread
  public RefuelBookingFragment_ViewBinding(final RefuelBookingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all of these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rvOilNo = Utils.findRequiredViewAsType(source, R.id.rv_oil_no, "field 'rvOilNo'", RecyclerView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvGun = Utils.findRequiredViewAsType(source, R.id.rv_gun, "field 'rvGun'", RecyclerView.class);
    // tvDistance holds the tv_navigation view; the field name and the id differ.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_gas_station_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_gas_station_address, "field 'tvAddress'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", CircleImageView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvFuelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fuel_discount, "field 'tvFuelDiscount'", TextView.class);
    target.tvFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_price, "field 'tvFuelPrice'", TextView.class);
    target.tvDifPrice = Utils.findRequiredViewAsType(source, R.id.tv_dif_price, "field 'tvDifPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so quick repeated taps do not call backClick twice.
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
    RefuelBookingFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvOilNo = null;
    target.etMoney = null;
    target.rvType = null;
    target.rvGun = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tvAddress = null;
    target.logo = null;
    target.btConfirm = null;
    target.tvFuelDiscount = null;
    target.tvFuelPrice = null;
    target.tvDifPrice = null;

    // The anonymous listener captures the fragment; detaching it keeps the back view from holding
    // the fragment after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
