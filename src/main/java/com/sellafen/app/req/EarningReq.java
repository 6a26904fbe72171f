package com.sellafen.app.req;

/**
 * Income summary between two dates; the end date comes first.
 */
public class EarningReq {
    private String endTime;
    private String startTime;

    public EarningReq(String endTime, String startTime) {
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
