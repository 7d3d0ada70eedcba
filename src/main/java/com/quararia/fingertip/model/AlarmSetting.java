/*
 * Settings for one alarm: push and voice flags and a name are read-only, while the int alarmType
 * also has a setter.
 */
package com.quararia.fingertip.model;

public class AlarmSetting {
    private boolean push;
    private boolean voice;
    private String alarmName;
    private int alarmType;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isPush() {
        return push;
    }
}
