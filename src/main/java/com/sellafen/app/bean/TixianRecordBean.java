package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of withdrawal records with the period's total.
 */
public class TixianRecordBean extends Basebean {

    private TotalResponseBean totalResponse;
    private List<ListResponseBean> listResponse;

    public TotalResponseBean getTotalResponse() {
        return totalResponse;
    }

    public void setTotalResponse(TotalResponseBean totalResponse) {
        this.totalResponse = totalResponse;
    }

    public List<ListResponseBean> getListResponse() {
        return listResponse;
    }

    public void setListResponse(List<ListResponseBean> listResponse) {
        this.listResponse = listResponse;
    }

    public static class TotalResponseBean {

        private String title;
        private String totalAmount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * One withdrawal; statusCode 0 is shown in red.
     */
    public static class ListResponseBean {

        private int id;
        private int statusCode;
        private String typeDes;
        private String bankName;
        private String statusDes;
        private String date;
        private double amount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getTypeDes() {
            return typeDes;
        }

        public void setTypeDes(String typeDes) {
            this.typeDes = typeDes;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
