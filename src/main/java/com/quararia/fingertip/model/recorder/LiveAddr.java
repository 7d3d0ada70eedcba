/*
 * Holds one live stream URL string, read-only, with no setter.
 */
package com.quararia.fingertip.model.recorder;

public class LiveAddr {
    private String url;

    public String getUrl() {
        return url;
    }
}
