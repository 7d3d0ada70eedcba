/*
 * Handles touch in three modes. A second pointer or an active pinch goes to the
 * ScaleGestureDetector, which sets the drawn zoom; onDraw applies that zoom to the canvas around
 * the view's centre. A downward drag at zoom 1 instead moves and shrinks the view through its own
 * translation and scaleX/scaleY. A gesture that never passes touch slop counts as a click.
 */
package com.quararia.fingertip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A photo that zooms with two fingers and, at normal zoom, can be dragged down: it shrinks toward
 * the minimum scale and fades its backdrop; released far enough down it calls OnFinish, otherwise
 * it springs back. A tap is a click.
 */
public class DragPhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private View backdrop;
    private OnFinish onFinish;
    private float scale = 1f;
    private float minScale = 0.3f;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Set by any multi-touch or any motion past touch slop, so releasing after a pinch or a
     * sideways swipe is not taken as a click.
     */
    private boolean moved;
    private ScaleGestureDetector scaleDetector;
    private int touchSlop;

    public DragPhotoView(Context context) {
        super(context);
        init(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragPhotoView(Context context, View backdrop) {
        this(context);
        this.backdrop = backdrop;
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom stays between 1 and MAX_SCALE: at 2.8 a factor of 1.2 gives 3.36, which
                // is held at 3.
                setScale(Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())));
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** The zoom of the picture inside the view; 1 shows it whole. */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    /** The smallest size a drag shrinks the view to. */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            moved = true;
            return true;
        }
        // Raw screen coordinates are used because the view itself moves during a drag. On
        // ACTION_DOWN these values come from the previous gesture and are not used.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) moved = true;
                // A drag starts only at zoom 1 and only for a mostly downward move past slop, e.g.
                // dy 40 and dx 10 with a slop of 24. The parent is then told not to intercept the
                // rest of the gesture.
                if (!dragging && scale == 1f && dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Upward motion is clamped to 0, so the view stays at full size above its start
                // point while dx still follows the finger.
                if (dragging) drag(dx, Math.max(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Releasing past a fifth of the view's height finishes the view, e.g. more
                    // than 200 px on a 1000 px view. Without an OnFinish listener the view always
                    // springs back.
                    if (dy > getHeight() / 5f && onFinish != null) {
                        onFinish.onFinish();
                    } else {
                        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(200).start();
                        if (backdrop != null) backdrop.setAlpha(1f);
                    }
                } else if (!moved) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag snaps back at once, with no animation.
                if (dragging) drag(0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drag(float dx, float dy) {
        // The shrink grows linearly with drag distance: dy 300 on a 1000 px view gives 0.7, with
        // minScale as the floor. The backdrop alpha follows the same value, and Math.max(1,
        // height) avoids dividing by zero before layout.
        float size = Math.max(minScale, 1f - dy / Math.max(1, getHeight()));
        setTranslationX(dx);
        setTranslationY(dy);
        setScaleX(size);
        setScaleY(size);
        if (backdrop != null) backdrop.setAlpha(size);
    }

    public interface OnFinish {
        void onFinish();
    }
}
