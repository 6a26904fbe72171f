/*
 * Holds a total count and a list of rows. Each row has names, a mobile, three int counters, an int
 * sid and an amount string. totalNum is set on its own, so it need not equal agentLists.size();
 * for example, a list of 10 rows can sit beside a totalNum of 250 if that is what was set. The
 * list is stored and returned by reference.
 */
package com.sellafen.app.bean;

import java.util.List;

public class InsTeamBean extends Basebean{

    private int totalNum;
    /**
     * Null until set, so check it before iterating.
     */
    private List<AgentListsBean> agentLists;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<AgentListsBean> getAgentLists() {
        return agentLists;
    }

    public void setAgentLists(List<AgentListsBean> agentLists) {
        this.agentLists = agentLists;
    }

    public static class AgentListsBean {

        private String levelName;
        private String mobile;
        /**
         * These three int counters default to 0 when never set, so a missing value looks the same
         * as zero.
         */
        private int newAgentNum;
        private int newMachinesNum;
        private int newMerNum;
        private String organName;
        private String organNum;
        /**
         * sid is an int while organNum is a string. Neither is checked for uniqueness across rows,
         * so duplicates are kept as given.
         */
        private int sid;
        private String transAmount;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getNewAgentNum() {
            return newAgentNum;
        }

        public void setNewAgentNum(int newAgentNum) {
            this.newAgentNum = newAgentNum;
        }

        public int getNewMachinesNum() {
            return newMachinesNum;
        }

        public void setNewMachinesNum(int newMachinesNum) {
            this.newMachinesNum = newMachinesNum;
        }

        public int getNewMerNum() {
            return newMerNum;
        }

        public void setNewMerNum(int newMerNum) {
            this.newMerNum = newMerNum;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getOrganNum() {
            return organNum;
        }

        public void setOrganNum(String organNum) {
            this.organNum = organNum;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }
    }
}
