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

    public QueryReq(String activeStatus, String channelName, int page, int pageSize, String keyWords) {
        this.activeStatus = activeStatus;
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.keyWords = keyWords;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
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

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
