/*
 * Pairs an integer totalTransferNum with a list of records that carry the same four strings as
 * QueryBean.ListBean plus a boolean isSelect flag that callers can set per record.
 */
package com.sellafen.app.bean;

import java.util.List;

public class QueryInfoBean extends Basebean {

    /**
     * Set independently of terminalList; nothing here keeps it equal to the list's size.
     */
    private int totalTransferNum;
    private List<TerminalListBean> terminalList;

    public int getTotalTransferNum() {
        return totalTransferNum;
    }

    public void setTotalTransferNum(int totalTransferNum) {
        this.totalTransferNum = totalTransferNum;
    }

    public List<TerminalListBean> getTerminalList() {
        return terminalList;
    }

    public void setTerminalList(List<TerminalListBean> terminalList) {
        this.terminalList = terminalList;
    }

    /**
     * A distinct type from QueryBean.ListBean and TerminalDetailBean.ListBean despite matching
     * fields, so instances cannot be passed where those are expected.
     */
    public static class TerminalListBean {

        /**
         * Defaults to false and is reached through isSelect() and setSelect(boolean), whose names
         * drop the field's is prefix.
         */
        private boolean isSelect;
        private String activeStatus;
        private String channelName;
        private String organName;
        private String serialNo;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
