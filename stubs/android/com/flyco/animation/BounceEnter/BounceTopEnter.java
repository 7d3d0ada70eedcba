// Stand-in for FlycoAnimation's BounceTopEnter: holds a drop-in-from-top enter animation.
package com.flyco.animation.BounceEnter;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class BounceTopEnter {

    /**
     * The library plays an animator set; this returns a view Animation.
     */
    public Animation animation() {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_SELF, 0);
        a.setInterpolator(new OvershootInterpolator());
        a.setDuration(500);
        return a;
    }
}
