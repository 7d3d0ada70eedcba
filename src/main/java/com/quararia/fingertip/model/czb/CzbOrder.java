/*
 * Wraps a paged list of fuel orders: an int code, a totalRow count and a result list of Order
 * entries. Each Order keeps every field as a string, including litres and the three amounts, so
 * values are ready for display but need parsing before any arithmetic. The class offers only
 * getters, so a parsed reply is read-only.
 */
package com.quararia.fingertip.model.czb;

import java.util.List;

public class CzbOrder {
    private int code;
    private int totalRow;
    private List<Order> result;

    public int getCode() {
        return code;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public List<Order> getResult() {
        return result;
    }

    public static class Order {
        private String orderId;
        private String orderStatusName;
        private String orderTime;
        private String payType;
        private String gasName;
        private String province;
        private String city;
        private String county;
        private String oilNo;
        private String gunNo;
        /**
         * Litre count is text, as are the fuel number in oilNo and the gun number in gunNo.
         */
        private String litre;
        private String amountGun;
        /**
         * Gun amount, discount and paid amount arrive as three separate strings; this class
         * derives none of them from the others.
         */
        private String amountDiscounts;
        private String amountPay;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getGasName() {
            return gasName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getGunNo() {
            return gunNo;
        }

        public String getLitre() {
            return litre;
        }

        public String getAmountGun() {
            return amountGun;
        }

        public String getAmountDiscounts() {
            return amountDiscounts;
        }

        public String getAmountPay() {
            return amountPay;
        }
    }
}
