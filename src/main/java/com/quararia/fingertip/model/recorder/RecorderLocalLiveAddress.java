/*
 * Holds a single liveUrl string for a local live stream.
 */
package com.quararia.fingertip.model.recorder;

public class RecorderLocalLiveAddress {
    private String liveUrl;

    public String getLiveUrl() {
        return liveUrl;
    }
}
