/*
 * One track point: latitude, longitude and GPS time, each kept as a string and exposed read-only.
 */
package com.quararia.fingertip.model;

public class Track {
    private String lat;
    private String lng;
    private String gpsTime;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGpsTime() {
        return gpsTime;
    }
}
