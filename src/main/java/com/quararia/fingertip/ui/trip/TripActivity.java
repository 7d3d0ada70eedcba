/*
 * Hosts the trip screens: on creation it inflates the trip layout, then calls the base class's
 * setStatusBar once the content view exists.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;

public class TripActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);
        setStatusBar();
    }
}
