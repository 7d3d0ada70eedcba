/*
 * One appointment ticket: id, spot name, card number, a name, appointment time as a string and an
 * int status, all read-only; spot and card are referenced by text, not by id.
 */
package com.quararia.fingertip.model.trip;

public class TripTicket {
    private long id;
    private String spotName;
    private String cardNo;
    private String name;
    private String appointTime;
    private int status;

    public long getId() {
        return id;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public int getStatus() {
        return status;
    }
}
