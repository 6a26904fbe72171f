package com.sellafen.app.bean;

import java.util.List;

/**
 * Income totals and the lines of the income chart.
 */
public class EarningBean extends Basebean {

    /**
     * Four totals as display text; this class does not add them up or check them against the
     * chart.
     */
    private String totalAmount;
    private String benefitAmount;
    private String returnAmount;
    private String activityAmount;
    private List<IncomeLinesBean> incomeLines;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getActivityAmount() {
        return activityAmount;
    }

    public List<IncomeLinesBean> getIncomeLines() {
        return incomeLines;
    }

    /**
     * One chart line: x holds the date labels, y the values, one per day.
     */
    public static class IncomeLinesBean {

        private List<String> x;
        private List<Double> y;
        /**
         * max is taken as sent, not computed from y; keep x and y the same length so each label
         * has a value.
         */
        private double max;

        public List<String> getX() {
            return x;
        }

        public List<Double> getY() {
            return y;
        }

        public double getMax() {
            return max;
        }
    }
}
