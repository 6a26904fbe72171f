package com.sellafen.app.bean;

import java.util.List;

/**
 * Terminal activations of the user's team.
 */
public class TerminalSubBean extends Basebean {

    private int directActiveNum;
    private List<TerminalActiveListsBean> terminalActiveLists;

    public int getDirectActiveNum() {
        return directActiveNum;
    }

    public void setDirectActiveNum(int directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public List<TerminalActiveListsBean> getTerminalActiveLists() {
        return terminalActiveLists;
    }

    public void setTerminalActiveLists(List<TerminalActiveListsBean> terminalActiveLists) {
        this.terminalActiveLists = terminalActiveLists;
    }

    public static class TerminalActiveListsBean {

        private String name;
        private String mobile;
        private String date;
        private String serialNo;
        private int activeNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(int activeNum) {
            this.activeNum = activeNum;
        }
    }
}
