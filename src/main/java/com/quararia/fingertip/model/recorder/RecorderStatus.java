/*
 * Holds one online flag, which stays false unless the reply sets it true.
 */
package com.quararia.fingertip.model.recorder;

public class RecorderStatus {
    private boolean online;

    public boolean isOnline() {
        return online;
    }
}
