package com.sellafen.app.req;

/**
 * Resets the login password after the SMS check identified by flowId.
 */
public class ResetPwdReq {
    private String password;
    private String confirmPassword;
    private String flowId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
