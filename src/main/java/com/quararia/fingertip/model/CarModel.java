/*
 * Read-only int id and name of one car model.
 */
package com.quararia.fingertip.model;

public class CarModel {
    private String name;
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
