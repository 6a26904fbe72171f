/*
 * Holds the points totals and one list of point changes, all read through getters. Totals and each
 * change's amount are text; only the direction of a change is a flag.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Points income, spending and the list of point changes.
 */
public class IntegralBillBean extends Basebean {

    private String income;
    private String expend;
    private List<PointListListBean> pointListList;

    public String getIncome() {
        return income;
    }

    public String getExpend() {
        return expend;
    }

    public List<PointListListBean> getPointListList() {
        return pointListList;
    }

    /**
     * One change; changeType true is a gain, false a spend.
     */
    public static class PointListListBean {

        private String remark;
        private String addTime;
        /**
         * The amount is kept as text, and a gain or spend is told by changeType rather than by a
         * sign in this value.
         */
        private String point;
        /**
         * This is a primitive boolean, so a change sent without it reads as false, which the rule
         * above counts as a spend.
         */
        private boolean changeType;

        public String getRemark() {
            return remark;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPoint() {
            return point;
        }

        public boolean isChangeType() {
            return changeType;
        }
    }
}
