package com.sellafen.app.bean;

import java.util.List;

/**
 * Reply of the transfer record query: one page of records.
 */
public class HuoBoRecordBean extends Basebean {

    /**
     * Null when the reply omits it; an empty list means no records on this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One transfer: its order number, the partner the terminals went to, how many, and when.
     */
    public static class ListBean {
        private String orderNo;
        private String organName;
        /**
         * transferNum is an int count; createTime stays text as sent.
         */
        private int transferNum;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrganName() {
            return organName;
        }

        public int getTransferNum() {
            return transferNum;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
