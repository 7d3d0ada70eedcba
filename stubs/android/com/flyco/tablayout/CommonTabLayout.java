// Stand-in for FlycoTabLayout's CommonTabLayout: a row of title tabs that reports the selected one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(CharSequence[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            // Every tap, even one on the tab already selected, calls onTabSelect here; in
            // FlycoTabLayout a tap on the current tab calls onTabReselect instead.
            tv.setOnClickListener(v -> {
                setCurrentTab(index);
                if (listener != null) {
                    listener.onTabSelect(index);
                }
            });
            addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = getTitleView(i);
            tv.setSelected(i == position);
            tv.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tv.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }
}
