/*
 * Gives press feedback by tying the view's alpha to its pressed state.
 */
package com.xh.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that dims while pressed, as click feedback. */
public class ClickImageView extends ImageView {

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Every press change sets alpha, so an alpha set elsewhere is overwritten on the next
        // press or release.
        setAlpha(pressed ? 0.6f : 1f);
    }
}
