/*
 * Read-only pair of an int resource id and an Android Bundle.
 */
package com.quararia.fingertip.model;

import android.os.Bundle;

public class GoFragment {
    private int resId;
    private Bundle bundle;

    public int getResId() {
        return resId;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
