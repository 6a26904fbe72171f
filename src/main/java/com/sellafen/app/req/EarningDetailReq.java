package com.sellafen.app.req;

/**
 * Paged income detail between two dates.
 */
public class EarningDetailReq {
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;

    public EarningDetailReq(String endTime, int page, int pageSize, String startTime) {
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
