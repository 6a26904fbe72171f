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

    /**
     * queryType and transDate are adjacent Strings after pageSize. A swap still compiles, so keep
     * this order.
     */
    public DirDetailReq(String channelName, int page, int pageSize, String queryType, String transDate) {
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.transDate = transDate;
    }
}
