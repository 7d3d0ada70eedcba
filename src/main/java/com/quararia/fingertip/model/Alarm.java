package com.quararia.fingertip.model;

public class Alarm {
    private String alarmTime;
    private String address;
    private String alarmName;

    public String getAlarmName() {
        return alarmName;
    }

    public String getAddress() {
        return address;
    }

    public String getAlarmTime() {
        return alarmTime;
    }
}
