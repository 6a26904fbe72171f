package com.sellafen.app.bean;

import java.util.List;

/**
 * Profit total and its transactions, by day or by merchant.
 */
public class ProfitDetailBean extends Basebean {

    /**
     * totalAmount is sent with the list, not summed from transList here.
     */
    private String totalAmount;
    private List<TransListBean> transList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<TransListBean> getTransList() {
        return transList;
    }

    /**
     * One row; every value is display text. transType "1" is credit card, "2" debit card,
     * anything else scan payment.
     */
    public static class TransListBean {

        private String date;
        private String totalAmount;
        /**
         * transNum is text here, unlike the int counts elsewhere, so parse it before arithmetic.
         */
        private String transNum;
        private String shopName;
        private String shopNo;
        /**
         * Compare transType as text with equals, since it is a String.
         */
        private String transType;

        public String getDate() {
            return date;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransNum() {
            return transNum;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopNo() {
            return shopNo;
        }

        public String getTransType() {
            return transType;
        }
    }
}
