/*
 * Read-only maintenance item: a name and a price, the price kept as a string.
 */
package com.quararia.fingertip.model;

public class MaintainProject {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
