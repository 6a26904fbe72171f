package com.sellafen.app.req;

/**
 * Paged daily detail for one channel and one day; queryType is "direct" or "aff".
 */
public class DirDetailReq {
    private String channelName;
    private int page;
    private int pageSize;
    private String queryType;
    private String transDate;

    public DirDetailReq(String channelName, int page, int pageSize, String queryType, String transDate) {
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.transDate = transDate;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
