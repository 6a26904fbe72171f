/*
 * A request body filled through setters, each of which only stores its argument. Nothing here
 * checks that newPayPwd matches newPayPwdAgain, or that the filled fields suit the chosen type.
 */
package com.sellafen.app.req;

/**
 * Sets or resets the payment password; type selects the flow (0, 1 or 2).
 */
public class ResetpayPwdReq {
    private String newPayPwd;
    private String newPayPwdAgain;
    /**
     * Any int is stored; the class does not limit type to 0, 1 or 2, and an unset type stays 0.
     */
    private int type;
    private String payPwd;
    private String flowId;
    private String realName;
    private String idCardNo;

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }

    public void setNewPayPwdAgain(String newPayPwdAgain) {
        this.newPayPwdAgain = newPayPwdAgain;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
