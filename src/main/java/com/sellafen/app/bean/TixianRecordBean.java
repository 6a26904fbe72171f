/*
 * Holds one page of withdrawals plus a titled total for the period. Each row has an id for loading
 * its detail, a status code with its description, and a double amount. The total and the rows are
 * separate parts, and either may be null when the reply leaves it out.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of withdrawal records with the period's total.
 */
public class TixianRecordBean extends Basebean {

    /**
     * This is one nested object, so a reply without it makes getTotalResponse return null.
     */
    private TotalResponseBean totalResponse;
    private List<ListResponseBean> listResponse;

    public TotalResponseBean getTotalResponse() {
        return totalResponse;
    }

    public List<ListResponseBean> getListResponse() {
        return listResponse;
    }

    public static class TotalResponseBean {

        private String title;
        /**
         * The period total is text, while each row's amount is a double, so adding rows to check
         * it means parsing this value.
         */
        private String totalAmount;

        public String getTitle() {
            return title;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * One withdrawal; statusCode 0 is shown in red.
     */
    public static class ListResponseBean {

        private int id;
        /**
         * This is an int, so a row sent without it reads as 0 and is shown in red.
         */
        private int statusCode;
        private String typeDes;
        private String bankName;
        private String statusDes;
        private String date;
        /**
         * This is a double, unlike the other money fields in this app's beans, so a value such as
         * 0.1 + 0.2 can show rounding error unless it is formatted.
         */
        private double amount;

        public int getId() {
            return id;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getTypeDes() {
            return typeDes;
        }

        public String getBankName() {
            return bankName;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public String getDate() {
            return date;
        }

        public double getAmount() {
            return amount;
        }
    }
}
