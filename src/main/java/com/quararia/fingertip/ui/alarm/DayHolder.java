/*
 * Supplies the tree-view row for a single day node. It inflates the day layout and shows the
 * item's day with a fixed suffix. The label and the inner marker view are kept in public fields so
 * other code can restyle the row after it is created.
 */
package com.quararia.fingertip.ui.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.unnamed.b.atv.model.TreeNode;

public class DayHolder extends TreeNode.BaseNodeViewHolder<DayHolder.DayTreeItem> {
    public TextView tvValue;
    public View view;
    public DayHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, DayTreeItem value) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_day_node,null,false);
        tvValue=view.findViewById(R.id.tv_day);
        tvValue.setText(value.day+"日");
        this.view=view.findViewById(R.id.view);
        return view;
    }
    public static class DayTreeItem{
        public String year;
        public String month;
        public String day;
    }
}
