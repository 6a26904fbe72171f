/*
 * Holds a top-level amount and ratio object alongside a list of dated rows, each with its own
 * amount, count and ratio object. Two nested types have identical fields: RatiosAmountBean serves
 * the top level and RatiosAmountBeanX serves each row. Because they are distinct classes, a row's
 * ratio object cannot be assigned to the top-level field or the other way round. No values are
 * derived, so the top-level figures are never recomputed from the rows.
 */
package com.sellafen.app.bean;

import java.util.List;

public class DirShareBean extends Basebean {

    /**
     * Null until set, so read its amounts only after a null check.
     */
    private RatiosAmountBean ratiosAmount;
    private String transAmount;
    private List<TransTypeQueryListsBean> transTypeQueryLists;

    public RatiosAmountBean getRatiosAmount() {
        return ratiosAmount;
    }

    public void setRatiosAmount(RatiosAmountBean ratiosAmount) {
        this.ratiosAmount = ratiosAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public List<TransTypeQueryListsBean> getTransTypeQueryLists() {
        return transTypeQueryLists;
    }

    public void setTransTypeQueryLists(List<TransTypeQueryListsBean> transTypeQueryLists) {
        this.transTypeQueryLists = transTypeQueryLists;
    }

    /**
     * Within this class, only the top-level ratiosAmount field uses this type. Rows use
     * RatiosAmountBeanX instead.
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

    public static class TransTypeQueryListsBean {

        private String channelName;
        /**
         * The date is kept as a string, so sorting rows by it compares text, not calendar values.
         * For example, "9" sorts after "10".
         */
        private String date;
        /**
         * Row-level ratios use RatiosAmountBeanX, so moving them to the top level needs a
         * field-by-field copy into a RatiosAmountBean.
         */
        private RatiosAmountBeanX ratiosAmount;
        private String transAmount;
        /**
         * The int count defaults to 0 when unset and is not tied to transAmount.
         */
        private int transNum;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public RatiosAmountBeanX getRatiosAmount() {
            return ratiosAmount;
        }

        public void setRatiosAmount(RatiosAmountBeanX ratiosAmount) {
            this.ratiosAmount = ratiosAmount;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }

        /**
         * Has the same three string fields as the outer RatiosAmountBean, but it is a separate
         * nested type with no conversion between the two.
         */
        public static class RatiosAmountBeanX {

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
    }
}
