/*
 * Holds the team's activation figures: a direct count plus a list of per-member rows, each with a
 * name, phone, date, serial number and an int activation count.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Terminal activations of the user's team.
 */
public class TerminalSubBean extends Basebean {

    /**
     * This is kept apart from the list, and nothing here sums the rows' activeNum into it; it
     * reads 0 when absent.
     */
    private int directActiveNum;
    private List<TerminalActiveListsBean> terminalActiveLists;

    public int getDirectActiveNum() {
        return directActiveNum;
    }

    public List<TerminalActiveListsBean> getTerminalActiveLists() {
        return terminalActiveLists;
    }

    public static class TerminalActiveListsBean {

        private String name;
        private String mobile;
        private String date;
        private String serialNo;
        /**
         * This is an int per row, so a row sent without it reads as 0 activations.
         */
        private int activeNum;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDate() {
            return date;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getActiveNum() {
            return activeNum;
        }
    }
}
