package com.sellafen.app.req;

/**
 * Unbinds the bank card with this id; payPwd is the encrypted payment password.
 */
public class DeleteBankReq {
    /**
     * The card id is a String here, unlike IdReq's int.
     */
    private String id;
    private String payPwd;

    public void setId(String id) {
        this.id = id;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
