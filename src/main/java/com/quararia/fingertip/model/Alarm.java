/*
 * Read-only record of one alarm: time, address, name, and latitude and longitude kept as strings
 * for callers to parse.
 */
package com.quararia.fingertip.model;

public class Alarm {
    private String alarmTime;
    private String address;
    private String alarmName;
    private String lat;
    private String lng;

    public String getAlarmName() {
        return alarmName;
    }

    public String getAddress() {
        return address;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
