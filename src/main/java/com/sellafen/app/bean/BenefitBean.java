/*
 * Holds a benefit summary as plain mutable fields: three amounts kept as strings, an int count, a
 * nested object of three amount strings, and a list of series each made of a string list x, a
 * number list y and a max. Setters store what they are given, and getters hand back the same
 * references, so a caller that edits a returned list changes the bean itself. Nothing is computed
 * or validated here. Unset strings, the nested object and the list stay null, and the count stays
 * 0.
 */
package com.sellafen.app.bean;

import java.util.List;

public class BenefitBean extends Basebean {

    /**
     * Amounts are strings, not numbers, so any formatting or precision is kept exactly as set. A
     * caller doing arithmetic must parse them and handle null or unparsable text.
     */
    private String affTransAmount;
    private String directTransAmount;
    private RatiosAmountBean ratiosAmount;
    private String totalBenefitAmount;
    /**
     * Primitive int, so it defaults to 0 when never set and cannot be told apart from a real zero.
     */
    private int totalTransNum;
    /**
     * Stored by reference without a copy and null until set, so callers must check for null before
     * iterating.
     */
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

    public List<TransQueryLinesBean> getTransQueryLines() {
        return transQueryLines;
    }

    public void setTransQueryLines(List<TransQueryLinesBean> transQueryLines) {
        this.transQueryLines = transQueryLines;
    }

    /**
     * This is a separate type from the same-named nested classes in DirDetailBean and
     * DirShareBean. Although the fields match, an instance of one cannot be assigned to another
     * and must be copied field by field.
     */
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
     * x and y are independent lists, and no code here keeps their lengths equal or pairs them by
     * index. max is stored as given rather than derived from y, and it stays 0.0 if never set.
     */
    public static class TransQueryLinesBean {

        private double max;
        private List<String> x;
        /**
         * Elements are boxed Double and may be null. Unboxing a null element, as in double v =
         * getY().get(0), throws NullPointerException.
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
