package com.sellafen.app.req;

/**
 * Paged lower-level terminal list for one channel between two dates; queryType is "direct" or "aff".
 */
public class TerminalSubReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;
    private String queryType;

    /**
     * endTime comes before startTime in the argument list; both are Strings, so swapping them
     * compiles and silently flips the range.
     */
    public TerminalSubReq(String channelName, String endTime, int page, int pageSize, String startTime, String queryType) {
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.queryType = queryType;
    }
}
