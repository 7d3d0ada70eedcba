/*
 * Snapshot of a car's state: locked, engine-on, window-open and trunk-open flags, plus an
 * appointed start time as a string. Each flag is false when it is not set.
 */
package com.quararia.fingertip.model;

public class AoduoCarStatus {
    private boolean locked;
    private boolean engineOn;
    private boolean windowOpen;
    private boolean trunkOpen;
    private String appointStartTime;

    public boolean isLocked() {
        return locked;
    }

    public boolean isEngineOn() {
        return engineOn;
    }

    public boolean isWindowOpen() {
        return windowOpen;
    }

    public boolean isTrunkOpen() {
        return trunkOpen;
    }

    public String getAppointStartTime() {
        return appointStartTime;
    }
}
