package com.sellafen.app.req;

/**
 * Paged transfer information for one account, filtered by a free-text param.
 */
public class QueryInfoReq {
    private String accountNo;
    private int page;
    private int rows;
    private String param;

    /**
     * rows is the page size; nothing here checks that page or rows is positive.
     */
    public QueryInfoReq(String accountNo, int page, int rows, String param) {
        this.accountNo = accountNo;
        this.page = page;
        this.rows = rows;
        this.param = param;
    }
}
