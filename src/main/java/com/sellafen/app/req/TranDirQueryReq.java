package com.sellafen.app.req;

/**
 * Paged transactions by type for one channel between two dates; queryType is "direct" or "aff".
 */
public class TranDirQueryReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String queryType;
    private String startTime;

    /**
     * queryType sits between pageSize and startTime, and endTime precedes startTime; all are
     * Strings, so a mix-up compiles.
     */
    public TranDirQueryReq(String channelName, String endTime, int page, int pageSize, String queryType, String startTime) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.startTime = startTime;
    }
}
