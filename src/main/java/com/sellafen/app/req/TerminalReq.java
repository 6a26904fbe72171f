package com.sellafen.app.req;

/**
 * Terminal summary for one channel between two dates.
 */
public class TerminalReq {
    private String startTime;
    private String endTime;
    private String channelName;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
