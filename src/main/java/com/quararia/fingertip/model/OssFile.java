/*
 * An uploaded file's URL and long id. RecorderPicAdapter shows the URL and reports the id when the
 * file is deleted.
 */
package com.quararia.fingertip.model;

public class OssFile {
    private String url;
    private long id;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
