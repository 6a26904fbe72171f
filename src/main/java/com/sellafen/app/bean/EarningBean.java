package com.sellafen.app.bean;

import java.util.List;

/**
 * Income totals and the lines of the income chart.
 */
public class EarningBean extends Basebean {

    private String totalAmount;
    private String benefitAmount;
    private String returnAmount;
    private String activityAmount;
    private List<IncomeLinesBean> incomeLines;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public List<IncomeLinesBean> getIncomeLines() {
        return incomeLines;
    }

    public void setIncomeLines(List<IncomeLinesBean> incomeLines) {
        this.incomeLines = incomeLines;
    }

    /**
     * One chart line: x holds the date labels, y the values, one per day.
     */
    public static class IncomeLinesBean {

        private List<String> x;
        private List<Double> y;
        private double max;

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<Double> getY() {
            return y;
        }

        public void setY(List<Double> y) {
            this.y = y;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
