/*
 * Fixed query values: every field is private, set only by the constructor, with no setters.
 */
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

    /**
     * End date comes first and start date last; both are Strings, so swapping them still compiles.
     */
    public AgentListReq(String endTime, String orderType, int page, int pageSize, String startTime) {
        this.endTime = endTime;
        this.orderType = orderType;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }
}
