/*
 * Fills each violation row from its record, adding currency and points wording around the fine and
 * the deducted points.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BreakRule;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Traffic violation rows: when, where, what, and the fine and points.
 */
public class BreakRuleAdapter extends CustomAdapter<BreakRule> {

    public BreakRuleAdapter(Context context, List<BreakRule> datas) {
        super(context, R.layout.item_break_rule_record, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BreakRule breakRule, int position) {
        holder.setText(R.id.tv_break_time, breakRule.getTime());
        holder.setText(R.id.tv_break_address, breakRule.getAddress());
        holder.setText(R.id.tv_break_reason, breakRule.getReason());
        // A fine of 200 and 3 points show as "罚款 200 元" and "扣 3 分"; the values are joined as
        // given, with no formatting.
        holder.setText(R.id.tv_break_money, "罚款 " + breakRule.getMoney() + " 元");
        holder.setText(R.id.tv_break_degree, "扣 " + breakRule.getDegree() + " 分");
    }
}
