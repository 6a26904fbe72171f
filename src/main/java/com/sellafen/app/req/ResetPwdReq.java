package com.sellafen.app.req;

/**
 * Resets the login password after the SMS check identified by flowId.
 */
public class ResetPwdReq {
    private String password;
    private String confirmPassword;
    private String flowId;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        // Kept as typed; nothing here checks that it equals password.
        this.confirmPassword = confirmPassword;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
