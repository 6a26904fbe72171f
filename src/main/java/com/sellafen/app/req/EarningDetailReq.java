/*
 * Fixed income-detail query; the constructor sets all four fields once and nothing changes them.
 */
package com.sellafen.app.req;

/**
 * Paged income detail between two dates.
 */
public class EarningDetailReq {
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;

    /**
     * End date comes before page, and start date comes last.
     */
    public EarningDetailReq(String endTime, int page, int pageSize, String startTime) {
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }
}
