/*
 * Binds the three @BindView views of AlarmRecordFragment. The constructor looks up each id in the
 * given root view and casts it to the field's type, and unbind clears those fields.
 * findRequiredViewAsType fails when an id is missing or has another type, and names the field in
 * its message.
 */
package com.quararia.fingertip.ui.alarm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;

public class AlarmRecordFragment_ViewBinding implements Unbinder {
  private AlarmRecordFragment target;

  public AlarmRecordFragment_ViewBinding(AlarmRecordFragment target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'containerView'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlarmRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.containerView = null;
    target.rv = null;
    target.smartRefreshLayout = null;
  }
}
