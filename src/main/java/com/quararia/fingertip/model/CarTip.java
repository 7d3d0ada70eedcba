/*
 * Read-only tip made of a title and a showUrl string.
 */
package com.quararia.fingertip.model;

public class CarTip {
    private String title;
    private String showUrl;

    public String getTitle() {
        return title;
    }

    public String getShowUrl() {
        return showUrl;
    }
}
