package com.sellafen.app.req;

/**
 * Paged goods list filtered by channel.
 */
public class GoodsListReq {
    private String channelName;
    private int page;
    private int pageSize;

    public GoodsListReq(String channelName, int page, int pageSize) {
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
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
}
