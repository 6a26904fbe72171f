package com.sellafen.app.bean;

/**
 * The bank card currently bound for settlement.
 */
public class BankInfoBean extends Basebean {

    private String bankCardNo;
    private String bankName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }
}
