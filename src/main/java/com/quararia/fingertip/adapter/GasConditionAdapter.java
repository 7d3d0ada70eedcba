/*
 * Shows a list of option strings as pills; the one equal to the chosen value gets a filled
 * background and white text, and the rest are outlined with dark text.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GasConditionAdapter extends CommonAdapter<String> {

  private String current;

  public GasConditionAdapter(Context context, List<String> datas) {
    super(context, R.layout.layout_gas_condition_item, datas);
  }


  @Override
  protected void convert(ViewHolder holder, String s, int position) {
    // A null current matches nothing, so no pill is highlighted; the item root is cast to
    // TextView, so the layout root must be one.
    if (s.equals(current)) {
      holder.itemView.setBackgroundResource(R.drawable.shape_radius32_btn);
      ((TextView) holder.itemView).setTextColor(Color.parseColor("#ffffff"));
    } else {
      holder.itemView.setBackgroundResource(R.drawable.selector_radius32_border_dark);
      ((TextView) holder.itemView).setTextColor(Color.parseColor("#333333"));
    }
    holder.setText(R.id.tv_type, s);
  }


  /**
   * Only stores the value; callers must refresh the adapter to redraw.
   */
  public void setCurrent(String current) {
    this.current = current;
  }
}
