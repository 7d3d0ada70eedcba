package com.quararia.fingertip.model;

public class Customer {
    private String headImgUrl;
    private String nickName;
    private String phone;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
