package com.sellafen.app.req;

/**
 * Paged transaction query for one channel between two dates; page and pageSize are sent as strings.
 */
public class TransReq {
    private String channelName;
    private String endTime;
    private String startTime;
    private String page;
    private String pageSize;

    /**
     * endTime precedes startTime, and page and pageSize are Strings too, so any swap of the five
     * arguments compiles.
     */
    public TransReq(String channelName, String endTime, String startTime, String page, String pageSize) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.startTime = startTime;
        this.page = page;
        this.pageSize = pageSize;
    }
}
