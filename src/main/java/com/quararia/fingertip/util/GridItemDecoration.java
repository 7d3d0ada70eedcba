package com.quararia.fingertip.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces grid cells evenly: half the gap (given in dp) on each side of every cell. */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public GridItemDecoration(int spaceDp) {
        half = (int) (spaceDp * Resources.getSystem().getDisplayMetrics().density / 2 + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
