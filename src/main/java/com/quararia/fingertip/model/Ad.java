/*
 * Describes one ad. The constructors set the picture, link and id; detailUrl, the linkWx flag,
 * path and the wx mini fields are optional.
 */
package com.quararia.fingertip.model;

public class Ad {
    private String pic;
    private String link;
    private long id;
    private String detailUrl;
    private boolean linkWx;
    private String path;
    private String wxMiniAppId;
    private String wxMiniUsername;

    public Ad(String pic, String link, long id) {
        this.pic = pic;
        this.link = link;
        this.id = id;
    }

    /**
     * Delegates to the three-argument constructor. With that shorter constructor detailUrl stays
     * null.
     */
    public Ad(String pic, String link, long id, String detailUrl) {
        this(pic, link, id);
        this.detailUrl = detailUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public long getId() {
        return id;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * False unless setLinkWx is called, since no constructor sets it.
     */
    public boolean isLinkWx() {
        return linkWx;
    }

    public void setLinkWx(boolean linkWx) {
        this.linkWx = linkWx;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWxMiniAppId(String wxMiniAppId) {
        this.wxMiniAppId = wxMiniAppId;
    }

    public String getWxMiniUsername() {
        return wxMiniUsername;
    }

    public void setWxMiniUsername(String wxMiniUsername) {
        this.wxMiniUsername = wxMiniUsername;
    }
}
