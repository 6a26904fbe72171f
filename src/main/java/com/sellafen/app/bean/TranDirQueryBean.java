/*
 * Holds an overall transAmount string and a list of entries, each with channelName, name, shopNo,
 * an int managerId, a ratio string, its own transAmount string, an int transNum and a nested
 * object of three total amount strings. All values are stored as given: the outer transAmount is
 * not summed from the entries and the nested totals are not derived from ratio.
 */
package com.sellafen.app.bean;

import java.util.List;

public class TranDirQueryBean extends Basebean {

    /**
     * Independent of each entry's transAmount; a caller wanting a sum has to parse and add the
     * strings itself.
     */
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
        private int managerId;
        private String name;
        /**
         * Kept as a String, not a number, so any calculation with it needs parsing.
         */
        private String ratio;
        /**
         * Null until setRatiosAmount is called, so reading its totals needs a null check first.
         */
        private RatiosAmountBean ratiosAmount;
        private String shopNo;
        private String transAmount;
        /**
         * Stored apart from transAmount; nothing checks the two against each other.
         */
        private int transNum;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getManagerId() {
            return managerId;
        }

        public void setManagerId(int managerId) {
            this.managerId = managerId;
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

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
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
         * Nested inside TransTypeDayQueryListsBean and separate from TransBean.RatiosAmountBean
         * despite identical fields, so the two types are not interchangeable.
         */
        public static class RatiosAmountBean {

            /**
             * The three totals are plain strings with no relation enforced among them.
             */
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
