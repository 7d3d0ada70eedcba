/*
 * Wraps a paged reply: an int code, a totalRow count and a result list of Invoice entries. Each
 * entry carries order time, gas station name, order id and paid amount, plus an ischecked flag
 * that is the only writable field of an entry.
 */
package com.quararia.fingertip.model.czb;

import java.util.List;

public class CzbInvoice {
    private int code;
    private int totalRow;
    private List<Invoice> result;

    public int getCode() {
        return code;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public List<Invoice> getResult() {
        return result;
    }

    public void setResult(List<Invoice> result) {
        this.result = result;
    }

    public static class Invoice {
        private String orderTime;
        private String gasName;
        private String orderId;
        private double amountPay;
        private boolean ischecked;

        public String getOrderId() {
            return orderId;
        }

        public double getAmountPay() {
            return amountPay;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        /**
         * A boolean field starts false, so an entry counts as unchecked until this is called.
         */
        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public String getGasName() {
            return gasName;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
