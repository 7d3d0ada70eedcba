/*
 * Follows one touch gesture per view. ACTION_DOWN stores the finger's raw screen position and the
 * view's position. ACTION_MOVE adds the finger's offset to that start and clamps the result inside
 * the parent. ACTION_UP reports a click or slides the view to an edge. The dragging flag is reset
 * on each down, and it is the only thing that tells a click from a drag.
 */
package com.quararia.fingertip.ui.index;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a view be dragged inside its parent. A touch that does not move is a click. With
 * stickToEdge the view slides to the nearer side edge when released.
 */
public class OnDragTouchListener implements View.OnTouchListener {
    private final boolean stickToEdge;
    private OnDraggableClickListener onDraggableClickListener;
    /**
     * Raw screen coordinates are used because the event's plain getX/getY are relative to the
     * view, and the view itself moves while it is dragged.
     */
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public OnDragTouchListener(boolean stickToEdge) {
        this.stickToEdge = stickToEdge;
    }

    public void setOnDraggableClickListener(OnDraggableClickListener onDraggableClickListener) {
        this.onDraggableClickListener = onDraggableClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View parent = (View) v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Once the offset passes the system touch slop, the gesture stays a drag until the
                // next ACTION_DOWN, even if the finger returns near where it started.
                if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) dragging = true;
                if (dragging) {
                    // With a parent 1080 wide and a view 200 wide, x is held between 0 and 880. If
                    // x is 300, the view's centre sits at 400.
                    v.setX(clamp(startX + dx, parent.getWidth() - v.getWidth()));
                    v.setY(clamp(startY + dy, parent.getHeight() - v.getHeight()));
                    if (onDraggableClickListener != null) onDraggableClickListener.onDragged(v, (int) v.getX(), (int) v.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (onDraggableClickListener != null) onDraggableClickListener.onClick(v);
                } else if (stickToEdge) {
                    float right = parent.getWidth() - v.getWidth();
                    // The side is chosen by the view's centre. In the example above, the centre at
                    // 400 is less than 540, so the view slides to x 0; a centre at 600 would send
                    // it to 880.
                    v.animate().x(v.getX() + v.getWidth() / 2f < parent.getWidth() / 2f ? 0 : right).setDuration(200).start();
                }
                return true;
        }
        // Any other action, such as ACTION_CANCEL, is not consumed and leaves dragging as it was.
        return false;
    }

    /**
     * Keeps value within 0..max. When the view is wider or taller than its parent, max is negative
     * and is raised to 0, so the view stays pinned at the left or top.
     */
    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public interface OnDraggableClickListener {
        void onDragged(View v, int x, int y);

        void onClick(View v);
    }
}
