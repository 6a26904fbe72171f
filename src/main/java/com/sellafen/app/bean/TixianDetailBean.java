package com.sellafen.app.bean;

import java.io.Serializable;

/**
 * Details of one withdrawal. Serializable because screens pass it in an Intent.
 * status: 0 and 1 in progress, 2 succeeded, -1 failed.
 */
public class TixianDetailBean extends Basebean implements Serializable {

    private int status;
    private String amount;
    private String fee;
    private String bankName;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getJobDay() {
        return jobDay;
    }

    public void setJobDay(String jobDay) {
        this.jobDay = jobDay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMyCs() {
        return myCs;
    }

    public void setMyCs(String myCs) {
        this.myCs = myCs;
    }
}
