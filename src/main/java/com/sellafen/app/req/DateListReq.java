package com.sellafen.app.req;

/**
 * Paged list of terminals activated on one day (transDate) for one channel.
 */
public class DateListReq {
    private String channelName;
    private int page;
    private int pageSize;
    private String transDate;

    /**
     * Takes a single day, with no start or end like the ranged requests.
     */
    public DateListReq(String channelName, int page, int pageSize, String transDate) {
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.transDate = transDate;
    }
}
