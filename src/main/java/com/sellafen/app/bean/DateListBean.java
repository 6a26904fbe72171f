/*
 * Pairs a top-level count and amount with a list of rows that carry the same two fields plus
 * channelName and organNum. Nothing here sums the rows, so the top-level activeNum and
 * returnAmount need not equal the totals of the list. Each value is simply whatever was set.
 */
package com.sellafen.app.bean;

import java.util.List;

public class DateListBean extends Basebean {

    private int activeNum;
    /**
     * String amount kept verbatim, so callers must parse it and handle null.
     */
    private String returnAmount;
    private List<TerminalDayActiveListBean> terminalDayActiveList;

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public List<TerminalDayActiveListBean> getTerminalDayActiveList() {
        return terminalDayActiveList;
    }

    public void setTerminalDayActiveList(List<TerminalDayActiveListBean> terminalDayActiveList) {
        this.terminalDayActiveList = terminalDayActiveList;
    }

    /**
     * organNum is a string, so a value such as 007 keeps its leading zeros, which an int would
     * drop. The row's activeNum defaults to 0 when unset.
     */
    public static class TerminalDayActiveListBean {

        private int activeNum;
        private String channelName;
        private String organNum;
        private String returnAmount;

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
        
        public String getOrganNum() {
            return organNum;
        }
        
        public void setOrganNum(String organNum) {
            this.organNum = organNum;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }
    }
}
