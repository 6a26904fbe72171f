package com.sellafen.app.req;

/**
 * Paged transactions by type for one channel between two dates; queryType is "direct" or "aff".
 */
public class TranDirQueryReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String queryType;
    private String startTime;

    public TranDirQueryReq(String channelName, String endTime, int page, int pageSize, String queryType, String startTime) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
