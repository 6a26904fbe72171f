package com.sellafen.app.req;

/**
 * Real-name check: ID card number and name.
 */
public class CheckIdReq {
    private String idCardNo;
    private String realName;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
