/*
 * One shop ad: id, image URL, detail URL and a show flag, whose getter is named isIsShow after the
 * field isShow.
 */
package com.quararia.fingertip.model;

public class CarShopAd {
    private long id;
    private String url;
    private String detailUrl;
    private boolean isShow;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public boolean isIsShow() {
        return isShow;
    }
}
