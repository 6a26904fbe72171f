package com.sellafen.app.req;

/**
 * Income summary between two dates; the end date comes first.
 */
public class EarningReq {
    /**
     * Has no paging fields, so the whole range is asked for at once.
     */
    private String endTime;
    private String startTime;

    public EarningReq(String endTime, String startTime) {
        this.endTime = endTime;
        this.startTime = startTime;
    }
}
