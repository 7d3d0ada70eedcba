/*
 * Holds an image URL with its width and height. All three are set through setters, and the URL is
 * read back through getUrl.
 */
package com.quararia.fingertip.model;

public class ImageBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
