package com.sellafen.app.req;

/**
 * Looks up the bank that issued a card number.
 */
public class BankInfoReq {
    /**
     * Stays null until setBankCardNo is called.
     */
    private String bankCardNo;

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
