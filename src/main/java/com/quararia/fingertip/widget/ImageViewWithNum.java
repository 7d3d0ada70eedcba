/*
 * Builds its two children in code: an ImageView that fills the frame and a rounded TextView badge
 * pinned to the top end corner. The badge stays hidden until setNumber gets a positive count.
 */
package com.quararia.fingertip.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** An image with a red count badge in its top right corner; a count of 0 hides the badge. */
public class ImageViewWithNum extends FrameLayout {
    private ImageView image;
    private TextView number;

    public ImageViewWithNum(Context context) {
        super(context);
        init(context);
    }

    public ImageViewWithNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        number.setGravity(Gravity.CENTER);
        // 16 dp in pixels sets the badge's height and minimum width, and half of it sets the
        // corner radius. A one-digit badge is therefore a circle, and longer text stretches it
        // into a pill.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        number.setMinWidth(size);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(size / 2f);
        number.setBackground(badge);
        number.setVisibility(View.GONE);
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.END));
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setNumber(int count) {
        // Counts above 99, e.g. 150, show as 99+. Zero or a negative count hides the badge, though
        // its text is still updated.
        number.setText(count > 99 ? "99+" : String.valueOf(count));
        number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
