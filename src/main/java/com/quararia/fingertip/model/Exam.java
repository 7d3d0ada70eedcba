/*
 * Read-only exam date string with an int count, expireDays.
 */
package com.quararia.fingertip.model;

public class Exam {
    private String examDate;
    private int expireDays;

    public String getExamDate() {
        return examDate;
    }

    public int getExpireDays() {
        return expireDays;
    }
}
