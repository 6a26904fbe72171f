package com.sellafen.app.req;

/**
 * Sets or resets the payment password; type selects the flow (0, 1 or 2).
 */
public class ResetpayPwdReq {
    private String newPayPwd;
    private String newPayPwdAgain;
    private int type;
    private String payPwd;
    private String flowId;
    private String realName;
    private String idCardNo;

    public String getNewPayPwd() {
        return newPayPwd;
    }

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }

    public String getNewPayPwdAgain() {
        return newPayPwdAgain;
    }

    public void setNewPayPwdAgain(String newPayPwdAgain) {
        this.newPayPwdAgain = newPayPwdAgain;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
