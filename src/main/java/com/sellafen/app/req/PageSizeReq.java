package com.sellafen.app.req;

/**
 * Request that carries only paging.
 */
public class PageSizeReq {
    private int page;
    private int pageSize;

    /**
     * page comes before pageSize. Both are ints, so a swap still compiles.
     */
    public PageSizeReq(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
