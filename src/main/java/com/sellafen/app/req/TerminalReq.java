/*
 * A request body set field by field; the date strings are stored as given, so their format and
 * their order are not checked here.
 */
package com.sellafen.app.req;

/**
 * Terminal summary for one channel between two dates.
 */
public class TerminalReq {
    private String startTime;
    private String endTime;
    private String channelName;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
