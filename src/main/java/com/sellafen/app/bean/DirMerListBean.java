package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of directly managed merchants.
 */
public class DirMerListBean extends Basebean {

    private int totalNum;
    private List<MerListsBean> merLists;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MerListsBean> getMerLists() {
        return merLists;
    }

    public void setMerLists(List<MerListsBean> merLists) {
        this.merLists = merLists;
    }

    public static class MerListsBean {

        /**
         * Passed as the int "id" extra to the merchant detail screen.
         */
        private int sid;
        private String shopName;
        private String transAmount;
        private String totalTransAmount;
        private String mobile;
        private int transNum;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getTotalTransAmount() {
            return totalTransAmount;
        }

        public void setTotalTransAmount(String totalTransAmount) {
            this.totalTransAmount = totalTransAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }
    }
}
