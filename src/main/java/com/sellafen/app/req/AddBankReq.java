/*
 * Holds a bank card number and a flow id for an add-card request. There is no explicit
 * constructor, so both stay null until their setters run, and the getters return the stored values
 * unchanged.
 */
package com.sellafen.app.req;

public class AddBankReq {
    private String bankCardNo;
    private String flowId;

    /**
     *
     * @return 请求银行卡号:银行卡号
     */
    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     *
     * @param bankCardNo 请求银行卡号:银行卡号
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /**
     *
     * @return 流程id
     */
    public String getFlowId() {
        return flowId;
    }

    /**
     *
     * @param flowId 流程id
     */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
