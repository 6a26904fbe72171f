package com.sellafen.app.req;

/**
 * Paged organisation picker list; isInclude says whether the caller's own organisation is listed.
 */
public class QueInsReq {
    private String endTime;
    private String organNum;
    private int page;
    private int isInclude;
    private int pageSize;
    private String keywords;

    /**
     * isInclude sits between page and pageSize and all three are ints, so a swapped argument still
     * compiles.
     */
    public QueInsReq(String endTime, String organNum, int page, int isInclude, int pageSize, String keywords) {
        this.endTime = endTime;
        this.organNum = organNum;
        this.page = page;
        this.isInclude = isInclude;
        this.pageSize = pageSize;
        this.keywords = keywords;
    }
}
