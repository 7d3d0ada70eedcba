/*
 * Binds and releases the views of InsuranceCardFragment. The constructor looks up each of the five
 * @BindView ids in the source view, checks its type and assigns it to the fragment's field; unbind
 * sets those fields back to null.
 */
package com.quararia.fingertip.ui.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;

import org.angmarch.views.NiceSpinner;

public class InsuranceCardFragment_ViewBinding implements Unbinder {
  private InsuranceCardFragment target;

  public InsuranceCardFragment_ViewBinding(InsuranceCardFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, with the field
    // named in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvInsurancePolicy = Utils.findRequiredViewAsType(source, R.id.rv_insurancePolicy, "field 'rvInsurancePolicy'", RecyclerView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'pre'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceCardFragment target = this.target;
    // Clearing target makes this binding single-use: a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvInsurancePolicy = null;
    target.niceSpinner = null;
    target.pre = null;
    target.ll = null;
  }
}
