/*
 * Holds one amount and a list of rows. Each row has names, a ratio string, an amount, a count and
 * its own nested object of three amount strings. The nesting is two levels deep, and the ratio
 * object belongs to each row rather than to the top level. All data passes in and out through
 * setters and getters with no computation, so the top-level transAmount is not checked against the
 * rows.
 */
package com.sellafen.app.bean;

import java.util.List;

public class DirDetailBean extends Basebean {

    private String transAmount;
    private List<TransTypeDayQueryListsBean> transTypeDayQueryLists;

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public List<TransTypeDayQueryListsBean> getTransTypeDayQueryLists() {
        return transTypeDayQueryLists;
    }

    public void setTransTypeDayQueryLists(List<TransTypeDayQueryListsBean> transTypeDayQueryLists) {
        this.transTypeDayQueryLists = transTypeDayQueryLists;
    }

    public static class TransTypeDayQueryListsBean {

        private String channelName;
        private String name;
        /**
         * The ratio is kept as text with no parsing or range check, so whatever string is set is
         * returned unchanged.
         */
        private String ratio;
        private RatiosAmountBean ratiosAmount;
        private String transAmount;
        /**
         * The int count defaults to 0. Because transAmount is a string stored separately, the
         * count and the amount can disagree with nothing here to catch it.
         */
        private int transNum;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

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

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }

        /**
         * Nested two levels deep, so its full name is
         * DirDetailBean.TransTypeDayQueryListsBean.RatiosAmountBean. Despite identical fields, it
         * is a different type from BenefitBean.RatiosAmountBean and DirShareBean.RatiosAmountBean,
         * so values must be copied field by field.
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
    }
}
