/*
 * Carries a flow id and a settlement account with the same shape as AddBankReq: two strings with
 * no explicit constructor, null until their setters are called.
 */
package com.sellafen.app.req;

public class SettleReq {
    private String flowId;
    private String settleAccount;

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

    /**
     *
     * @return 请求结算账号
     */
    public String getSettleAccount() {
        return settleAccount;
    }

    /**
     *
     * @param settleAccount 请求结算账号
     */
    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }
}
