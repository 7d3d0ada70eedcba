/*
 * Describes one coupon with strings for name, number, check code, price, usage text, shop name and
 * expiry, plus an int status; every field is read-only once filled.
 */
package com.quararia.fingertip.model.coupon;

public class Coupon {
    private String couponName;
    private String couponNo;
    private String checkCode;
    /**
     * Price is a string, so any arithmetic needs parsing first.
     */
    private String price;
    private String usageDesc;
    private String shopName;
    private String expireTime;
    private int couponStatus;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getPrice() {
        return price;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getShopName() {
        return shopName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getCouponStatus() {
        return couponStatus;
    }
}
