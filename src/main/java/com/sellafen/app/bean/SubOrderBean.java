package com.sellafen.app.bean;

/**
 * Reply to placing or paying an order; formText is the payment form handed to the pay page.
 */
public class SubOrderBean extends Basebean {

    /**
     * Passed on as sent; this class does not parse it.
     */
    private String formText;
    private String orderNo;

    public String getFormText() {
        return formText;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
