/*
 * A card type on offer: int id, name, a background string, price as text and a length in months as
 * an int, all read-only.
 */
package com.quararia.fingertip.model.trip;

public class TripCardType {
    private int id;
    private String name;
    private String background;
    private String price;
    private int month;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }

    public String getPrice() {
        return price;
    }

    public int getMonth() {
        return month;
    }
}
