/*
 * Wraps a paged list reply: an int code, a totalRow count and a result list of invoice records.
 * Each Invoice holds the amount as a double and creation time, serial number, buyer name, tax
 * number, email, an orders string and a status string as text. Only result has a setter, so
 * callers can swap in another list after parsing.
 */
package com.quararia.fingertip.model.czb;

import java.util.List;

public class CzbHasInvoice {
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

    /**
     * Replaces the list reference itself; the list held before is left unchanged.
     */
    public void setResult(List<Invoice> result) {
        this.result = result;
    }

    public static class Invoice {
        private double amount;
        private String createTime;
        private String serialNo;
        private String buyerName;
        private String buyerTaxNo;
        private String buyerEmail;
        private String orders;
        private String status;

        public String getSerialNo() {
            return serialNo;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTaxNo() {
            return buyerTaxNo;
        }

        public String getBuyerEmail() {
            return buyerEmail;
        }

        public String getOrders() {
            return orders;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
