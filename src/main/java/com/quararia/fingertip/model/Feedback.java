/*
 * One feedback entry: an int type, an isDeal flag read through isIsDeal, a creation time and
 * content, all read-only.
 */
package com.quararia.fingertip.model;

public class Feedback {
    private int type;
    private boolean isDeal;
    private String createTime;
    private String content;

    public int getType() {
        return type;
    }

    public boolean isIsDeal() {
        return isDeal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
