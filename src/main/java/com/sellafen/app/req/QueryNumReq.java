/*
 * Holds a channel name and the two ends of a POS serial number range. The constructor takes
 * channel, then end, then start, so the end serial comes before the start, as in HuaInReq.
 */
package com.sellafen.app.req;

public class QueryNumReq {
    private String channelName;
    private String endPosSn;
    private String startPosSn;

    public QueryNumReq(String channelName, String endPosSn, String startPosSn) {
        this.channelName = channelName;
        this.endPosSn = endPosSn;
        this.startPosSn = startPosSn;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getEndPosSn() {
        return endPosSn;
    }

    public void setEndPosSn(String endPosSn) {
        this.endPosSn = endPosSn;
    }

    public String getStartPosSn() {
        return startPosSn;
    }

    public void setStartPosSn(String startPosSn) {
        this.startPosSn = startPosSn;
    }
}
