/*
 * Holds a device's latest position report as parsed data: lat and lng strings, hax, isOnline, spe,
 * a position time and nested equipment state. There are no setters or constructors, so the values
 * come only from a deserializer.
 */
package com.quararia.fingertip.model;

public class ActualMessage {
    private String lat;
    private String lng;
    private String hax;
    private String isOnline;
    private String spe;
    private String positionTime;
    private Equinfo equinfo;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getHax() {
        return hax;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getSpe() {
        return spe;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public Equinfo getEquinfo() {
        return equinfo;
    }

    /**
     * Groups two State values, fortification and movement.
     */
    public static class Equinfo {
        private State fortification;
        private State movement;

        public State getFortification() {
            return fortification;
        }

        public State getMovement() {
            return movement;
        }
    }

    /**
     * Carries only a description string for display.
     */
    public static class State {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
