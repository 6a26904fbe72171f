package com.sellafen.app.bean;

/**
 * Paged request for the user's bank card list.
 */
public class CardListReq {
    /**
     * Sent as set; a field left unset goes as 0.
     */
    private int page;
    private int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
