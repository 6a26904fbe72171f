/*
 * Holds a string totalReturnAmount, two double amounts, three integer counts and a list of data
 * entries, each pairing an int max with a list of string x values and a list of integer y values.
 * Every value is stored as set; nothing is computed or cross-checked.
 */
package com.sellafen.app.bean;

import java.util.List;

public class TerminlBean extends Basebean {

    /**
     * A String while the other two amount fields are double, so combining them requires parsing
     * this one first.
     */
    private String totalReturnAmount;
    private double affActiveAmount;
    private int affActiveNum;
    private int directActiveNum;
    private double directReturnAmount;
    /**
     * Not computed from affActiveNum and directActiveNum; it holds only what was set.
     */
    private int totalActiveNum;
    private List<TerminalDataBean> terminalData;

    public String getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public void setTotalReturnAmount(String totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
    }

    public double getAffActiveAmount() {
        return affActiveAmount;
    }

    public void setAffActiveAmount(double affActiveAmount) {
        this.affActiveAmount = affActiveAmount;
    }

    public int getAffActiveNum() {
        return affActiveNum;
    }

    public void setAffActiveNum(int affActiveNum) {
        this.affActiveNum = affActiveNum;
    }

    public int getDirectActiveNum() {
        return directActiveNum;
    }

    public void setDirectActiveNum(int directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public double getDirectReturnAmount() {
        return directReturnAmount;
    }

    public void setDirectReturnAmount(double directReturnAmount) {
        this.directReturnAmount = directReturnAmount;
    }

    public int getTotalActiveNum() {
        return totalActiveNum;
    }

    public void setTotalActiveNum(int totalActiveNum) {
        this.totalActiveNum = totalActiveNum;
    }

    public List<TerminalDataBean> getTerminalData() {
        return terminalData;
    }

    public void setTerminalData(List<TerminalDataBean> terminalData) {
        this.terminalData = terminalData;
    }

    public static class TerminalDataBean {

        /**
         * Stored independently of y; nothing here checks that it matches the largest y value.
         */
        private int max;
        private List<String> x;
        /**
         * Boxed Integer elements, so unboxing a null element throws NullPointerException; no check
         * keeps its size equal to that of x.
         */
        private List<Integer> y;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<Integer> getY() {
            return y;
        }

        public void setY(List<Integer> y) {
            this.y = y;
        }
    }
}
