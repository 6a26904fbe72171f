package com.sellafen.app.req;

/**
 * Starts the verification of a bank card before it is bound.
 */
public class NewBindCardReq {
    private String bankCardNo;
    private String userRole;
    private String userType;
    private String name;

    /**
     * Four String parameters in a row. A swapped call still compiles, so keep this order.
     */
    public NewBindCardReq(String bankCardNo, String userRole, String userType, String name) {
        this.bankCardNo = bankCardNo;
        this.userRole = userRole;
        this.userType = userType;
        this.name = name;
    }
}
