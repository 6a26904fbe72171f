package com.sellafen.app.req;

/**
 * Paged lower-level terminal list for one channel between two dates; queryType is "direct" or "aff".
 */
public class TerminalSubReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;
    private String queryType;

    public TerminalSubReq(String channelName, String endTime, int page, int pageSize, String startTime, String queryType) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.queryType = queryType;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
