/*
 * Gives every RecyclerView item the same fixed insets. The dp values are turned into pixels once,
 * in the constructor, through Tool.dip2px, so getItemOffsets does no per-item work.
 */
package com.quararia.fingertip.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item the same margins, in dp: top, bottom, left, right. */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public CustomDecoration(Context context, int top, int bottom, int left, int right) {
        this.top = Tool.dip2px(context, top);
        this.bottom = Tool.dip2px(context, bottom);
        this.left = Tool.dip2px(context, left);
        this.right = Tool.dip2px(context, right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, which differs from the constructor's top,
        // bottom, left, right order.
        outRect.set(left, top, right, bottom);
    }
}
