/*
 * A request body whose five values are all set by the constructor; the class has no setters or
 * getters, so the values are fixed once built.
 */
package com.sellafen.app.req;

/**
 * Paged terminal list filtered by activation status, channel and keywords.
 */
public class QueryReq {
    private String activeStatus;
    private String channelName;
    private int page;
    private int pageSize;
    private String keyWords;

    /**
     * page and pageSize are stored exactly as passed; nothing here checks that they are positive.
     */
    public QueryReq(String activeStatus, String channelName, int page, int pageSize, String keyWords) {
        this.activeStatus = activeStatus;
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.keyWords = keyWords;
    }
}
