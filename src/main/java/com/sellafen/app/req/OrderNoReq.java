package com.sellafen.app.req;

/**
 * Request that carries only an order number.
 */
public class OrderNoReq {
    private String orderNo;

    /**
     * There is no setter, so the order number is fixed once built.
     */
    public OrderNoReq(String orderNo) {
        this.orderNo = orderNo;
    }
}
