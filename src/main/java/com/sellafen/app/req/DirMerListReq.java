/*
 * Same five fields as the agent-list query, but filled one setter at a time rather than through a
 * constructor.
 */
package com.sellafen.app.req;

/**
 * Paged merchant list between two dates, sorted by orderType.
 */
public class DirMerListReq {
    private String endTime;
    private String orderType;
    /**
     * Left at 0 when setPage or setPageSize is never called, since int fields default to zero.
     */
    private int page;
    private int pageSize;
    private String startTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
