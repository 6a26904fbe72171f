/*
 * Fixed points-bill query whose five fields are set once by the constructor.
 */
package com.sellafen.app.req;

/**
 * Paged points bill for one channel between two dates.
 */
public class IntegralBillReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;

    /**
     * Dates are split: end date second, start date last, matching the alphabetical field order.
     */
    public IntegralBillReq(String channelName, String endTime, int page, int pageSize, String startTime) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }
}
