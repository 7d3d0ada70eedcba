/*
 * Read-only int id and name of one car audi.
 */
package com.quararia.fingertip.model;

public class CarAudi {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
