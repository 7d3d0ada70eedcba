/*
 * Read-only customer profile: head image URL, nickname, phone, sex, birthday, email and address,
 * all strings. Birthday is text, so any date handling needs callers to parse it first.
 */
package com.quararia.fingertip.model;

public class Customer {
    private String headImgUrl;
    private String nickName;
    private String phone;
    private String sex;
    private String birthday;
    private String email;
    private String address;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
