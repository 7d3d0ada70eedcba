/*
 * Opens an activity that only sets the cloud-file layout as its content view when created.
 */
package com.quararia.fingertip.ui.recorder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quararia.fingertip.R;

public class RecorderCloudFileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_cloud_file);
    }
}
