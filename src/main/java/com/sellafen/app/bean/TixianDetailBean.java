/*
 * Holds one withdrawal's details as an int status and text for the money, bank, times, order
 * number, remark and the service phone, all read through getters. Being Serializable lets the
 * whole object ride in an Intent between screens.
 */
package com.sellafen.app.bean;

import java.io.Serializable;

/**
 * Details of one withdrawal. Serializable because screens pass it in an Intent.
 * status: 0 and 1 in progress, 2 succeeded, -1 failed.
 */
public class TixianDetailBean extends Basebean implements Serializable {

    /**
     * This is a primitive int, so a reply without it reads as 0, which the listed codes treat as
     * in progress.
     */
    private int status;
    /**
     * Amount and fee are text, so showing the net sum, for example "100.00" less "2.00", needs
     * both parsed first.
     */
    private String amount;
    private String fee;
    private String bankName;
    /**
     * This is shown as sent; this class does no masking or formatting of the card number.
     */
    private String bankCardNo;
    private String createTime;
    private String startTime;
    private String jobDay;
    private String orderNo;
    private String remark;
    /**
     * Customer service phone number.
     */
    private String myCs;

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getJobDay() {
        return jobDay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getMyCs() {
        return myCs;
    }
}
