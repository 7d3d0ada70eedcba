/*
 * Last and next maintenance times and mileages, all strings and read-only. The names keep the
 * Meleage spelling, as in getNextMeleage.
 */
package com.quararia.fingertip.model;

public class MaintainSign {
    private String lastMaintainTime;
    private String lastMeleage;
    private String nextMaintainTime;
    private String nextMeleage;

    public String getLastMaintainTime() {
        return lastMaintainTime;
    }

    public String getLastMeleage() {
        return lastMeleage;
    }

    public String getNextMaintainTime() {
        return nextMaintainTime;
    }

    public String getNextMeleage() {
        return nextMeleage;
    }
}
