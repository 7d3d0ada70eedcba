/*
 * Read-only holder for one mileage value, kept as a string.
 */
package com.quararia.fingertip.model;

public class Mileage {
    private String mileage;

    public String getMileage() {
        return mileage;
    }
}
