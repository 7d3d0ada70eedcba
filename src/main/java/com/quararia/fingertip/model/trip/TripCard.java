/*
 * One trip card: a long id, type name, card number, a name, an expiry string and an int status,
 * all read-only.
 */
package com.quararia.fingertip.model.trip;

public class TripCard {
    private long id;
    private String typeName;
    private String cardNo;
    /**
     * Status is a raw int; this class attaches no meaning to its values.
     */
    private int status;
    private String name;
    private String expireTime;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
