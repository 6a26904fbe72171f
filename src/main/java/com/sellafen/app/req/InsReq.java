/*
 * Bundles the filters, ordering and paging values of one query request into plain fields. They are
 * filled all at once through a single constructor and can be changed later through setters. Times
 * stay strings, and counts, paging and amount stay ints. No value is validated or converted
 * anywhere in the class.
 */
package com.sellafen.app.req;

public class InsReq {
    /**
     * Kept as raw strings; nothing checks their format or that startTime comes before endTime.
     */
    private String endTime;
    private String levelName;
    private String mobile;
    private int newAgentNum;
    private int newMachinesNum;
    private int newMerNum;
    private String orderType;
    private String organName;
    private String organNum;
    /**
     * The constructor assigns both paging fields from its arguments, so the page and pageSize a
     * caller passes are the values kept.
     */
    private int page=1;
    private int pageSize;
    private int sid;
    private String startTime;
    /**
     * An int, so fractional amounts cannot be held here.
     */
    private int transAmount;

    /**
     * Parameters follow the fields in alphabetical order, not grouped by meaning. Several ints and
     * strings sit side by side, such as the three new counts, so swapped arguments still compile
     * and go unnoticed.
     */
    public InsReq(String endTime, String levelName, String mobile, int newAgentNum, int newMachinesNum, int newMerNum, String orderType, String organName, String organNum, int page, int pageSize, int sid, String startTime, int transAmount) {
        this.endTime = endTime;
        this.levelName = levelName;
        this.mobile = mobile;
        this.newAgentNum = newAgentNum;
        this.newMachinesNum = newMachinesNum;
        this.newMerNum = newMerNum;
        this.orderType = orderType;
        this.organName = organName;
        this.organNum = organNum;
        this.page = page;
        this.pageSize = pageSize;
        this.sid = sid;
        this.startTime = startTime;
        this.transAmount = transAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }
}
