/*
 * Shows a list of strings as single-choice buttons. A tap records the chosen text and position,
 * then redraws every row so that only that position is highlighted.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GasItemAdapter extends CommonAdapter<String> {
  private String selectedText;

  /**
   * Selected position, or -1 for no choice, in which case every row is drawn unselected.
   */
  private int index = -1;

  public GasItemAdapter(Context context, List<String> datas) {
    super(context, R.layout.layout_gas_item, datas);
  }

  @Override
  protected void convert(ViewHolder holder, String s, int position) {
    holder.setText(R.id.tv, s);

    // The listener is rebound on every bind so that it captures this row's position and text.
    holder.itemView.setOnClickListener(v -> {
      selectedText = s;
      if (mOnItemClickListener != null) {
        // The external listener runs before index changes, so during the callback getSelectedText
        // already returns the new text while the rows still show the old highlight.
        mOnItemClickListener.onItemClick(v, holder, position);
      }
      index = position;
      notifyDataSetChanged();
    });

    if (index == -1) {
      // 没点
      holder.itemView.setBackgroundResource(R.drawable.selector_radius5_white);
      ((TextView) holder.itemView).setTextColor(Color.parseColor("#333333"));
    } else {
      if (position == index) {
        // 选中
        holder.itemView.setBackgroundResource(R.drawable.selector_radius5_blue);
        ((TextView) holder.itemView).setTextColor(Color.parseColor("#ffffff"));
      } else {
        // 未选中
        holder.itemView.setBackgroundResource(R.drawable.selector_radius5_white);
        ((TextView) holder.itemView).setTextColor(Color.parseColor("#333333"));
      }
    }
  }

  /**
   * Replacing the data clears the selection first, so an old index can't highlight a row in the
   * new list.
   */
  public void setDatas(List<String> datas) {
    index = -1;
    selectedText = null;
    getDatas().clear();
    getDatas().addAll(datas);
    notifyDataSetChanged();
  }

  public String getSelectedText() {
    return selectedText;
  }

  public void setSelectedText(String selectedText) {
    this.selectedText = selectedText;
  }

  public void setIndex(int index) {
    this.index = index;
  }
}
