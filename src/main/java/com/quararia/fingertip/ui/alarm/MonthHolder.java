/*
 * Builds the tree-view row for a month node, labelled with the item's text plus a fixed suffix,
 * and exposes the label and marker view through public fields.
 */
package com.quararia.fingertip.ui.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quararia.fingertip.R;
import com.unnamed.b.atv.model.TreeNode;

public class MonthHolder extends TreeNode.BaseNodeViewHolder<MonthHolder.MonthTreeItem> {
    public TextView tvValue;
    public View sign;
    public MonthHolder(Context context) {
        super(context);}

    public View createNodeView(TreeNode node, MonthTreeItem value){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_month_node,null,false);
        view.setTag("sticky");
        tvValue=view.findViewById(R.id.tv_month);
        sign=view.findViewById(R.id.view);
        tvValue.setText(value.text+"月");

        // Clicking a month collapses every sibling under the same parent, so at most the clicked
        // month stays expanded; the clicked node itself is skipped in the loop.
        node.setClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                for(TreeNode t:node.getParent().getChildren()){
                   if(t!=node){
                       getTreeView().collapseNode(t);
                   }
                }
            }
        } );
        return view;
    }
    public static class MonthTreeItem{
        public String month;
        public String text;
        public String year;
    }
}
