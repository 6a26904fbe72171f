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

    public QueInsReq(String endTime, String organNum, int page, int isInclude, int pageSize, String keywords) {
        this.endTime = endTime;
        this.organNum = organNum;
        this.page = page;
        this.isInclude = isInclude;
        this.pageSize = pageSize;
        this.keywords = keywords;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrganNum() {
        return organNum;
    }

    public void setOrganNum(String organNum) {
        this.organNum = organNum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
