package com.sellafen.app.req;

/**
 * Real-name check: ID card number and name.
 */
public class CheckIdReq {
    /**
     * Both fields stay null until their setters are called.
     */
    private String idCardNo;
    private String realName;

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
