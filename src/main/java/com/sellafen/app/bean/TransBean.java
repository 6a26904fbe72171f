/*
 * Holds affTransAmount, directTransAmount and totalBenefitAmount strings, an int totalTransNum,
 * one object of three total amount strings, a list of per-date entries and a list of data series.
 * Each series pairs a double max with string x values and Double y values. Values are stored as
 * set; no total is recomputed from the lists.
 */
package com.sellafen.app.bean;

import java.util.List;

public class TransBean extends Basebean {

    private String affTransAmount;
    private String directTransAmount;
    /**
     * Has the same fields as TranDirQueryBean's nested RatiosAmountBean but is its own type, so
     * values must be copied field by field to move between them.
     */
    private RatiosAmountBean ratiosAmount;
    private String totalBenefitAmount;
    /**
     * Not derived from any list size or sum; it holds only what was set.
     */
    private int totalTransNum;
    private List<TransDateListBean> transDateList;
    private List<TransQueryLinesBean> transQueryLines;

    public String getAffTransAmount() {
        return affTransAmount;
    }

    public void setAffTransAmount(String affTransAmount) {
        this.affTransAmount = affTransAmount;
    }

    public String getDirectTransAmount() {
        return directTransAmount;
    }

    public void setDirectTransAmount(String directTransAmount) {
        this.directTransAmount = directTransAmount;
    }

    public RatiosAmountBean getRatiosAmount() {
        return ratiosAmount;
    }

    public void setRatiosAmount(RatiosAmountBean ratiosAmount) {
        this.ratiosAmount = ratiosAmount;
    }

    public String getTotalBenefitAmount() {
        return totalBenefitAmount;
    }

    public void setTotalBenefitAmount(String totalBenefitAmount) {
        this.totalBenefitAmount = totalBenefitAmount;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }

    public List<TransDateListBean> getTransDateList() {
        return transDateList;
    }

    public void setTransDateList(List<TransDateListBean> transDateList) {
        this.transDateList = transDateList;
    }

    public List<TransQueryLinesBean> getTransQueryLines() {
        return transQueryLines;
    }

    public void setTransQueryLines(List<TransQueryLinesBean> transQueryLines) {
        this.transQueryLines = transQueryLines;
    }

    public static class RatiosAmountBean {

        private String total50Amount;
        private String total55Amount;
        private String total60Amount;

        public String getTotal50Amount() {
            return total50Amount;
        }

        public void setTotal50Amount(String total50Amount) {
            this.total50Amount = total50Amount;
        }

        public String getTotal55Amount() {
            return total55Amount;
        }

        public void setTotal55Amount(String total55Amount) {
            this.total55Amount = total55Amount;
        }

        public String getTotal60Amount() {
            return total60Amount;
        }

        public void setTotal60Amount(String total60Amount) {
            this.total60Amount = total60Amount;
        }
    }

    /**
     * Each entry keeps directAmount, indirectAmount and totalAmount as strings; totalAmount is not
     * computed from the other two, so for example direct 1.00 and indirect 2.00 leave totalAmount
     * as whatever was set.
     */
    public static class TransDateListBean {

        private String date;
        private String directAmount;
        private String indirectAmount;
        private String totalAmount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDirectAmount() {
            return directAmount;
        }

        public void setDirectAmount(String directAmount) {
            this.directAmount = directAmount;
        }

        public String getIndirectAmount() {
            return indirectAmount;
        }

        public void setIndirectAmount(String indirectAmount) {
            this.indirectAmount = indirectAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Same shape as TerminlBean.TerminalDataBean but with a double max and Double y values, so
     * code written for one does not compile against the other.
     */
    public static class TransQueryLinesBean {

        /**
         * Stored as given; nothing ensures it equals the largest y value.
         */
        private double max;
        private List<String> x;
        /**
         * Boxed Double elements, so unboxing a null element throws NullPointerException, and no
         * check keeps the size equal to that of x.
         */
        private List<Double> y;

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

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
    }
}
