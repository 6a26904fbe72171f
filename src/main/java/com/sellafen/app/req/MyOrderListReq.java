package com.sellafen.app.req;

/**
 * Paged order list filtered by status.
 */
public class MyOrderListReq {
    private int page;
    private int pageSize;
    private String status;

    public MyOrderListReq(int page, int pageSize, String status) {
        this.page = page;
        this.pageSize = pageSize;
        this.status = status;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
