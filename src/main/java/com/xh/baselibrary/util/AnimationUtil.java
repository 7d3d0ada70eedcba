/*
 * Creates 300 ms slide animations measured in the view's own height. One moves the view from its
 * place down by one full height; the other brings it from one height below back to its place.
 */
package com.xh.baselibrary.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides a view out below its place or back into it. */
public class AnimationUtil {
    private static final long DURATION = 300;

    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
