/*
 * Read-only record with address, reason, time and two ints, money and degree. Unlike TbBreakRule,
 * it is not a Room entity and has no setters.
 */
package com.quararia.fingertip.model;

public class BreakRule {
    private String address;
    private String reason;
    private String time;
    private int money;
    private int degree;

    public int getMoney() {
        return money;
    }

    public int getDegree() {
        return degree;
    }

    public String getTime() {
        return time;
    }

    public String getReason() {
        return reason;
    }

    public String getAddress() {
        return address;
    }
}
