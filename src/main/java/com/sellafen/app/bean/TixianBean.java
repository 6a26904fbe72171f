/*
 * Holds amount, bank card, fee, text and settleAccount values as strings plus two boolean flags,
 * isHaveCard and isHavePwd, all with plain accessors. The isHaveCard flag has two accessor pairs
 * over the one field, so either pair sees the other's writes.
 */
package com.sellafen.app.bean;

public class TixianBean extends Basebean {

    /**
     * Amounts and fees are strings, so arithmetic needs parsing first, and a null or non-numeric
     * value must be handled by the caller.
     */
    private String amount;
    private String bankCardId;
    private String bankCardNo;
    private String bankName;
    /**
     * Read by both isHaveCard() and isIsHaveCard() and written by both setHaveCard and
     * setIsHaveCard; for example setHaveCard(true) makes isIsHaveCard() return true.
     */
    private boolean isHaveCard;
    /**
     * Unlike isHaveCard, reached only through the isIsHavePwd/setIsHavePwd pair; defaults to
     * false.
     */
    private boolean isHavePwd;
    private String withdrawFee;
    private String withdrawTxt;
    private String singleFee;
    private String settleAccount;

    public String getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }

    public boolean isHaveCard() {
        return isHaveCard;
    }

    public void setHaveCard(boolean haveCard) {
        isHaveCard = haveCard;
    }

    public String getSingleFee() {
        return singleFee;
    }

    public void setSingleFee(String singleFee) {
        this.singleFee = singleFee;
    }

    public String getWithdrawTxt() {
        return withdrawTxt;
    }

    public void setWithdrawTxt(String withdrawTxt) {
        this.withdrawTxt = withdrawTxt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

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

    public boolean isIsHaveCard() {
        return isHaveCard;
    }

    public void setIsHaveCard(boolean isHaveCard) {
        this.isHaveCard = isHaveCard;
    }

    public boolean isIsHavePwd() {
        return isHavePwd;
    }

    public void setIsHavePwd(boolean isHavePwd) {
        this.isHavePwd = isHavePwd;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }
}
