/*
 * Wraps a list of records carrying activeStatus, channelName, organName and serialNo strings plus
 * a boolean selection flag per record, all through plain getters and setters.
 */
package com.sellafen.app.bean;

import java.util.List;

public class TerminalDetailBean extends Basebean {


    /**
     * Null until setList is called, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Same fields as QueryInfoBean.TerminalListBean, but a separate type, so converting between
     * them means copying each field.
     */
    public static class ListBean {

        /**
         * Defaults to false; exposed as isSelect() and setSelect(boolean) rather than by the
         * field's full name.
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
