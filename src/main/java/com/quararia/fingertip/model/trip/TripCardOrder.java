/*
 * One purchase order for a trip card: id, order number, type name, price as a string, an int
 * status and a creation time. hasPay is the only writable field, so the client can change it after
 * parsing.
 */
package com.quararia.fingertip.model.trip;

public class TripCardOrder {
    private long id;
    private String orderNo;
    private String typeName;
    private String price;
    private int status;
    private String createTime;
    private boolean hasPay;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    /**
     * Changes only this object; nothing in this class sends the value anywhere.
     */
    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }
}
