/*
 * Carries a login-screen ad setting: an enabled flag, a link URL, and a list of pictures that each
 * pair an int ad id with a picture URL. All members are read-only.
 */
package com.quararia.fingertip.model;

import java.util.List;

public class AdLogin {
    private boolean enabled;
    private String linkUrl;
    private List<AdvertPicture> advertPictureList;

    public boolean isEnabled() {
        return enabled;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public List<AdvertPicture> getAdvertPictureList() {
        return advertPictureList;
    }

    public static class AdvertPicture {
        private int advertId;
        private String adPicture;

        public int getAdvertId() {
            return advertId;
        }

        public String getAdPicture() {
            return adPicture;
        }
    }
}
