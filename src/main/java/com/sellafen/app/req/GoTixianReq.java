package com.sellafen.app.req;

/**
 * Withdrawal request: amount, target bank card and encrypted payment password.
 */
public class GoTixianReq {
    /**
     * A double, so amounts like 0.1 are not held exactly.
     */
    private double amount;
    private String bankCardId;
    private String payPwd;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
