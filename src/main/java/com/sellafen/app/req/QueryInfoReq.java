package com.sellafen.app.req;

/**
 * Paged transfer information for one account, filtered by a free-text param.
 */
public class QueryInfoReq {
    private String accountNo;
    private int page;
    private int rows;
    private String param;

    public QueryInfoReq(String accountNo, int page, int rows, String param) {
        this.accountNo = accountNo;
        this.page = page;
        this.rows = rows;
        this.param = param;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
