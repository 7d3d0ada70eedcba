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

    public void setResult(List<Invoice> result) {
        this.result = result;
    }

    public static class Invoice {
        private double amount;
        private String createTime;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
