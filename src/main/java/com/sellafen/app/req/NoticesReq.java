/*
 * Mutable message-list query filled by three setters; an unset page or pageSize stays 0.
 */
package com.sellafen.app.req;

/**
 * Paged message list of one type.
 */
public class NoticesReq {
    private String type;
    private int page;
    private int pageSize;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
