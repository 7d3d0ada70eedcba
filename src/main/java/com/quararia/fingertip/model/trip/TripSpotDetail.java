/*
 * Full details of one spot: id, name, city, address, a list of picture strings, and tags, sign,
 * introduction, traffic, notes and phone as strings, with latitude and longitude as doubles.
 * Everything is read-only once parsed.
 */
package com.quararia.fingertip.model.trip;

import java.util.List;

public class TripSpotDetail {
    private long id;
    private String name;
    private String city;
    private String address;
    private List<String> pics;
    /**
     * Tags come as one string, not a list as pics do; any splitting is left to the caller.
     */
    private String tags;
    private String sign;
    private String introduction;
    private String traffic;
    private String notes;
    private String phone;
    private double lat;
    private double lng;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getTags() {
        return tags;
    }

    public String getSign() {
        return sign;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhone() {
        return phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
