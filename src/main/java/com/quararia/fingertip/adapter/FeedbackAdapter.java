/*
 * Binds Feedback records to item rows, showing a type label, a handled or pending status with its
 * own colour, the creation time and the content text.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.Feedback;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FeedbackAdapter extends CustomAdapter<Feedback> {

  public FeedbackAdapter(Context context, List<Feedback> datas) {
    super(context, R.layout.item_feedback, datas);
  }

  @Override
  protected void convert(ViewHolder holder, Feedback feedback, int position) {
    // Type 1 gets the first label; any other value, including an unknown one, gets the second.
    if (feedback.getType() == 1) {
      holder.setText(R.id.tv_type, "投诉");
    } else {
      holder.setText(R.id.tv_type, "建议");
    }

    // Each branch sets both text and colour, so a recycled row never keeps the previous record's
    // colour.
    if (feedback.isIsDeal()) {
      holder.setText(R.id.tv_deal, "已处理");
      holder.setTextColor(R.id.tv_deal, mContext.getResources().getColor(R.color.dark));
    } else {
      holder.setText(R.id.tv_deal, "未处理");
      holder.setTextColor(R.id.tv_deal, mContext.getResources().getColor(R.color.btn));
    }

    holder.setText(R.id.tv_date, feedback.getCreateTime());
    holder.setText(R.id.tv_content, feedback.getContent());
  }

  public interface OnButtonClick {
    void onPay(Feedback feedback);

    void onCancel(Feedback feedback);
  }
}
