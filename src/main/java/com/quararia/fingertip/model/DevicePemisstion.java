/*
 * Read-only int status with two doubles, priceTotal and amountGun, kept as floating-point values.
 */
package com.quararia.fingertip.model;

public class DevicePemisstion {
    private int status;
    private double priceTotal;
    private double amountGun;

    public int getStatus() {
        return status;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public double getAmountGun() {
        return amountGun;
    }
}
