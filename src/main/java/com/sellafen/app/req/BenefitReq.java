package com.sellafen.app.req;

/**
 * Share-profit summary for one channel between two dates.
 */
public class BenefitReq {
    private String channelName;
    private String endTime;
    private String startTime;

    public BenefitReq(String channelName, String endTime, String startTime) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
