// Stand-in for the JieLi dashcam SDK's IjkVideoView: a plain view that keeps its path and whether it plays; decodes nothing.
package com.jieli.camera168.ui.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    private String path;
    private boolean playing;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void start() {
        if (path != null) playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }
}
