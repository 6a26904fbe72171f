package com.sellafen.app.req;

/**
 * Starts the verification of a bank card before it is bound.
 */
public class NewBindCardReq {
    private String bankCardNo;
    private String userRole;
    private String userType;
    private String name;

    public NewBindCardReq(String bankCardNo, String userRole, String userType, String name) {
        this.bankCardNo = bankCardNo;
        this.userRole = userRole;
        this.userType = userType;
        this.name = name;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
