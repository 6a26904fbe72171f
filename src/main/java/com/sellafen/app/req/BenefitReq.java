package com.sellafen.app.req;

/**
 * Share-profit summary for one channel between two dates.
 */
public class BenefitReq {
    private String channelName;
    private String endTime;
    private String startTime;

    /**
     * Three Strings in alphabetical order, so endTime comes before startTime. Swapped dates still
     * compile.
     */
    public BenefitReq(String channelName, String endTime, String startTime) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.startTime = startTime;
    }
}
