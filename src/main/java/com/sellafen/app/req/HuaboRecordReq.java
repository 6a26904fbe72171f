package com.sellafen.app.req;

/**
 * Paged transfer (huabo) records between two date-times, filtered by account, operation type, status, order number and a free-text param.
 */
public class HuaboRecordReq {
    private String accountNo;
    private String beginDateTime;
    private String endDateTime;
    private int page;
    private int rows;
    private String operType;
    private String status;
    private String orderNo;
    private String param;

    /**
     * Nine positional arguments, six of them Strings in a row after the paging. A swapped filter
     * still compiles. The page size here is named rows.
     */
    public HuaboRecordReq(String accountNo, String beginDateTime, String endDateTime, int page, int rows, String operType, String status, String orderNo, String param) {
        this.accountNo = accountNo;
        this.beginDateTime = beginDateTime;
        this.endDateTime = endDateTime;
        this.page = page;
        this.rows = rows;
        this.operType = operType;
        this.status = status;
        this.orderNo = orderNo;
        this.param = param;
    }
}
