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

    public TransReq(String channelName, String endTime, String startTime, String page, String pageSize) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.startTime = startTime;
        this.page = page;
        this.pageSize = pageSize;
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

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
