/*
 * Wraps a list of records, each giving activeStatus, channelName, organName and serialNo as
 * strings; the outer class adds only the list to what Basebean declares.
 */
package com.sellafen.app.bean;

import java.util.List;

public class QueryBean extends Basebean {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as a String rather than a boolean, so any check against it must compare strings.
         */
        private String activeStatus;
        private String channelName;
        private String organName;
        private String serialNo;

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
