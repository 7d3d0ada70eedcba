/*
 * A chat group with its id, name and member list, each member an ImFriendInfo; getters only, no
 * setters.
 */
package com.quararia.fingertip.model.im;

import java.util.List;

public class ImGroup {
    private String groupId;
    private String groupName;
    private List<ImFriendInfo> memberList;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ImFriendInfo> getMemberList() {
        return memberList;
    }
}
