/*
 * Binds FixRecord entries to repair-record rows, filling string resources that take the work order
 * number, people and times as format arguments.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.FixRecord;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FixRecordAdapter extends CustomAdapter<FixRecord> {

  public FixRecordAdapter(Context context, List<FixRecord> datas) {
    super(context, R.layout.item_fix_record, datas);
  }

  @Override
  protected void convert(ViewHolder holder, FixRecord fixRecord, int position) {
    // Labelled fields go through getString with a format argument, so the resource text decides
    // where each value appears; only the total cost is built by concatenation, after a yuan sign
    // and a space.
    holder.setText(R.id.tv_number, mContext.getString(R.string.fix_number, fixRecord.getWorkOrderNo()));
    holder.setText(R.id.tv_fix_type, fixRecord.getMaintenanceType());
    holder.setText(R.id.tv_total_price, "¥ " + fixRecord.getTotalCost());
    holder.setText(R.id.tv_fix_person, mContext.getString(R.string.fix_fit_person, fixRecord.getMaintenancePerson()));
    holder.setText(R.id.tv_receive_person, mContext.getString(R.string.fix_receive_person, fixRecord.getReceptionPerson()));
    holder.setText(R.id.tv_return_time, mContext.getString(R.string.fix_return_time, fixRecord.getGiveCarTime()));
    holder.setText(R.id.tv_receive_time, mContext.getString(R.string.fix_receive_time, fixRecord.getReceptionTime()));

  }

}
