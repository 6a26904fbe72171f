package com.sellafen.app.req;

/**
 * Paged list of terminals activated on one day (transDate) for one channel.
 */
public class DateListReq {
    private String channelName;
    private int page;
    private int pageSize;
    private String transDate;

    public DateListReq(String channelName, int page, int pageSize, String transDate) {
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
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

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
