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

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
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

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
