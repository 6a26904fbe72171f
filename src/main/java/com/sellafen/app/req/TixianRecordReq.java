/*
 * A request body set by setters; page, pageSize and queryDate are stored unchecked, and an unset
 * int stays 0.
 */
package com.sellafen.app.req;

/**
 * Paged withdrawal records for one date.
 */
public class TixianRecordReq {
    private int page;
    private int pageSize;
    private String queryDate;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
