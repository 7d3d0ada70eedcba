package com.quararia.fingertip.model.trip;

public class TripCardOrder {
    private boolean hasPay;

    public boolean isHasPay() {
        return hasPay;
    }

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }
}
