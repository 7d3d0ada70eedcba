package com.xh.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows its text with compound drawables, as set in the layout. */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
