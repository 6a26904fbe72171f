/*
 * Holds three counts (noActiveNum, activeNum, totalNum) and a list of per-channel entries, each
 * with a channelCode, channelName and its own activeNum, noActiveNum and num counts. The outer
 * counts and the per-entry counts are stored separately and are only set, never computed, so any
 * totals come from whoever fills the object.
 */
package com.sellafen.app.bean;

import java.util.List;

public class TerminalManagerBean extends Basebean {

    private int noActiveNum;
    private int activeNum;
    /**
     * Not derived from activeNum and noActiveNum; for example activeNum 3 and noActiveNum 2 leave
     * totalNum at whatever was set, 0 by default.
     */
    private int totalNum;
    private List<TerminalManagerListsBean> terminalManagerLists;

    public int getNoActiveNum() {
        return noActiveNum;
    }

    public void setNoActiveNum(int noActiveNum) {
        this.noActiveNum = noActiveNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<TerminalManagerListsBean> getTerminalManagerLists() {
        return terminalManagerLists;
    }

    public void setTerminalManagerLists(List<TerminalManagerListsBean> terminalManagerLists) {
        this.terminalManagerLists = terminalManagerLists;
    }

    public static class TerminalManagerListsBean {

        private String channelCode;
        /**
         * Separate from the outer activeNum field of the same name.
         */
        private int activeNum;
        private String channelName;
        private int noActiveNum;
        /**
         * Like the outer totalNum, not computed from this entry's activeNum and noActiveNum.
         */
        private int num;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public int getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(int activeNum) {
            this.activeNum = activeNum;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getNoActiveNum() {
            return noActiveNum;
        }

        public void setNoActiveNum(int noActiveNum) {
            this.noActiveNum = noActiveNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
