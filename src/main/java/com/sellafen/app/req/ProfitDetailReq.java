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

    /**
     * Nine positional arguments, mostly Strings. They run in alphabetical order up to transType,
     * with queryType last. A swapped argument still compiles, so keep this order.
     */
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
}
