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

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
