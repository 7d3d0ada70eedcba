/*
 * A summary entry for a spot list: long id, name and picture string, all read-only.
 */
package com.quararia.fingertip.model.trip;

public class TripSpot {
    private String picture;
    private String name;
    private long id;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
