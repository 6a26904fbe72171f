package com.sellafen.app.req;

/**
 * Changes the login password: the old one, the new one and its confirmation.
 */
public class EditPsdReq {
    /**
     * All three stay null until set. The new password and its confirmation are sent as separate
     * fields.
     */
    private String confirmPassword;
    private String oldPassword;
    private String password;

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
