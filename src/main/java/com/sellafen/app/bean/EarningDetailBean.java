/*
 * Holds four amount totals and a list of dated rows that carry the same four amounts. The totals
 * and the rows are set independently. Nothing here adds up the rows or checks that totalAmount
 * equals the other three, so a caller that needs those rules must enforce them. The list is stored
 * and returned by reference and stays null until set.
 */
package com.sellafen.app.bean;

import java.util.List;

public class EarningDetailBean extends Basebean {

    /**
     * All four amounts are strings, so "1.50" and "1.5" stay distinct text. Compare or add them
     * only after parsing, and expect null when a value is unset.
     */
    private String activityAmount;
    private String benefitAmount;
    private String returnAmount;
    private String totalAmount;
    private List<IncomeDetailListsBean> incomeDetailLists;

    public String getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(String benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public List<IncomeDetailListsBean> getIncomeDetailLists() {
        return incomeDetailLists;
    }

    public void setIncomeDetailLists(List<IncomeDetailListsBean> incomeDetailLists) {
        this.incomeDetailLists = incomeDetailLists;
    }

    /**
     * Each row mirrors the top-level amounts with an added date string. Rows are not sorted or
     * deduplicated by date here, and their order is exactly the order of the list that was set.
     */
    public static class IncomeDetailListsBean {

        private String activityAmount;
        private String benefitAmount;
        private String date;
        private String returnAmount;
        private String totalAmount;

        public String getActivityAmount() {
            return activityAmount;
        }

        public void setActivityAmount(String activityAmount) {
            this.activityAmount = activityAmount;
        }

        public String getBenefitAmount() {
            return benefitAmount;
        }

        public void setBenefitAmount(String benefitAmount) {
            this.benefitAmount = benefitAmount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
