/*
 * Mutable form for creating an organisation: each of the eight fields is filled through its own
 * setter, with no constructor arguments and no checks.
 */
package com.sellafen.app.req;

/**
 * Registers a new organisation under parentOrganId, confirmed by the SMS flowId.
 */
public class BuildInsReq {
    private String address;
    /**
     * Stays 0 unless setAreaId is called, as int fields default to zero; the same holds for
     * parentOrganId.
     */
    private int areaId;
    private String email;
    private String flowId;
    private String newPwd;
    /**
     * Kept apart from newPwd; nothing here compares the two.
     */
    private String newPwdAgain;
    private String organName;
    private int parentOrganId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setNewPwdAgain(String newPwdAgain) {
        this.newPwdAgain = newPwdAgain;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setParentOrganId(int parentOrganId) {
        this.parentOrganId = parentOrganId;
    }
}
