// Stand-in for FlycoAnimation's SlideBottomExit: holds a slide-out-to-bottom exit animation.
package com.flyco.animation.SlideExit;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideBottomExit {

    /**
     * The library plays an animator set; this returns an Animation.
     */
    public Animation animation() {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 1f);
        a.setDuration(300);
        return a;
    }
}
