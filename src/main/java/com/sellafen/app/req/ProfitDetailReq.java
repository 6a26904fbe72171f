package com.sellafen.app.req;

/**
 * Paged shop transactions for one channel between two dates, narrowed by manager, shop number or name and transaction type; queryType is "direct" or "aff".
 */
public class ProfitDetailReq {
    private String channelName;
    private String endTime;
    private String managerId;
    private int page;
    private int pageSize;
    private String shopNoOrName;
    private String startTime;
    private String transType;
    private String queryType;

    public ProfitDetailReq(String channelName, String endTime, String managerId, int page, int pageSize, String shopNoOrName, String startTime, String transType, String queryType) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.managerId = managerId;
        this.page = page;
        this.pageSize = pageSize;
        this.shopNoOrName = shopNoOrName;
        this.startTime = startTime;
        this.transType = transType;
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

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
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

    public String getShopNoOrName() {
        return shopNoOrName;
    }

    public void setShopNoOrName(String shopNoOrName) {
        this.shopNoOrName = shopNoOrName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
