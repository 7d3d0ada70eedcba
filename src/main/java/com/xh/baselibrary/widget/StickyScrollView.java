/*
 * On every scroll, finds the descendant tagged "sticky" and moves it down by however far the
 * scroll has passed its top, so it stays at the visible top edge. While it is shifted it is also
 * raised above its siblings.
 */
package com.xh.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView that keeps the view tagged "sticky" pinned at its top once it scrolls past. */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View sticky = findViewWithTag(STICKY_TAG);
        if (sticky == null) return;
        int top = 0;
        // Sums getTop up the parent chain to get the view's offset within the scroll content.
        for (View v = sticky; v != this && v != null; v = (View) v.getParent()) top += v.getTop();
        // With offset 300 and scroll 450 the shift is 150; at scroll 300 or less it is 0 and the
        // view sits in place.
        float shift = Math.max(0, t - top);
        sticky.setTranslationY(shift);
        sticky.setTranslationZ(shift > 0 ? 1f : 0f);
    }
}
