/*
 * An ad record: long id, picture, link URL, enabled flag, an int adType and two wx mini fields,
 * all read-only. adType is a bare int; the meaning of each value lies with the code that reads it.
 */
package com.quararia.fingertip.model;

public class CrmAd {
    private long id;
    private String adPicture;
    private String linkUrl;
    private boolean enabled;
    private int adType;
    private String wxMiniAppId;
    private String wxMiniUsername;

    public long getId() {
        return id;
    }

    public String getAdPicture() {
        return adPicture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getAdType() {
        return adType;
    }

    public String getWxMiniAppId() {
        return wxMiniAppId;
    }

    public String getWxMiniUsername() {
        return wxMiniUsername;
    }
}
