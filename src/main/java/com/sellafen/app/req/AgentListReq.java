package com.sellafen.app.req;

/**
 * Paged agent (sub-organisation) list between two dates, sorted by orderType.
 */
public class AgentListReq {
    private String endTime;
    private String orderType;
    private int page;
    private int pageSize;
    private String startTime;

    public AgentListReq(String endTime, String orderType, int page, int pageSize, String startTime) {
        this.endTime = endTime;
        this.orderType = orderType;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
