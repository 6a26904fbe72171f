/*
 * Fixed order query: page, page size and status set once by the constructor.
 */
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
}
