/*
 * Fixed goods query: channel and paging set once by the constructor, with no setters.
 */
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
}
