/*
 * Pairs a View with an int flag and a show flag, all set once by the constructor. A second View,
 * needGone, is read through its getter.
 */
package com.quararia.fingertip.model;

import android.view.View;

public class Input {
    private View view;
    private int flag;
    private boolean show;
    private View needGone;

    public Input(View view, int flag, boolean show) {
        this.view = view;
        this.flag = flag;
        this.show = show;
    }

    public View getView() {
        return view;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isShow() {
        return show;
    }

    public View getNeedGone() {
        return needGone;
    }
}
