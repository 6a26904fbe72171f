/*
 * Holds one page of merchant rows plus a total count, all read through getters. Each row pairs an
 * int sid, used to open that merchant's detail, with its name, phone and transaction figures.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of directly managed merchants.
 */
public class DirMerListBean extends Basebean {

    /**
     * This is a separate field from merLists, and nothing here ties it to merLists.size(); it
     * reads 0 when absent.
     */
    private int totalNum;
    private List<MerListsBean> merLists;

    public int getTotalNum() {
        return totalNum;
    }

    public List<MerListsBean> getMerLists() {
        return merLists;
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
        /**
         * This is the only numeric figure in the row. The money values beside it are text, so they
         * need parsing before any arithmetic.
         */
        private int transNum;

        public int getSid() {
            return sid;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getTotalTransAmount() {
            return totalTransAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public int getTransNum() {
            return transNum;
        }
    }
}
