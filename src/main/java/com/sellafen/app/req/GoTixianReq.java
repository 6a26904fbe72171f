package com.sellafen.app.req;

/**
 * Withdrawal request: amount, target bank card and encrypted payment password.
 */
public class GoTixianReq {
    private double amount;
    private String bankCardId;
    private String payPwd;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
