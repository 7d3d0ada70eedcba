/*
 * One chat contact: login username, display nickname and avatar URL, all read-only strings.
 */
package com.quararia.fingertip.model.im;

public class ImFriendInfo {
    private String username;
    private String nickName;
    private String headPortraitUrl;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }
}
