/*
 * Pairs a couponStatus code with a count, number; both are ints and read-only.
 */
package com.quararia.fingertip.model.coupon;

public class CouponNumber {
    private int couponStatus;
    private int number;

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getNumber() {
        return number;
    }
}
