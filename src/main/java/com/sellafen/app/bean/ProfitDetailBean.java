package com.sellafen.app.bean;

import java.util.List;

/**
 * Profit total and its transactions, by day or by merchant.
 */
public class ProfitDetailBean extends Basebean {

    private String totalAmount;
    private List<TransListBean> transList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<TransListBean> getTransList() {
        return transList;
    }

    public void setTransList(List<TransListBean> transList) {
        this.transList = transList;
    }

    /**
     * One row; every value is display text. transType "1" is credit card, "2" debit card,
     * anything else scan payment.
     */
    public static class TransListBean {

        private String date;
        private String totalAmount;
        private String transNum;
        private String shopName;
        private String shopNo;
        private String transType;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTransNum() {
            return transNum;
        }

        public void setTransNum(String transNum) {
            this.transNum = transNum;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }
    }
}
