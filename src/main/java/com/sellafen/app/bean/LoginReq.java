/*
 * Gathers the login inputs through setters and has no getters. It does not extend Basebean, and
 * any field not set stays null in the request.
 */
package com.sellafen.app.bean;

/**
 * Login request: credentials, the graphic captcha answer, the platform and the device's push registration id.
 */
public class LoginReq {
    private String mobile;
    private String password;
    /**
     * The captcha id and captchar go together: the id names the captcha image, and captchar holds
     * the answer given for it.
     */
    private String captchaId;
    private String captchar;
    private String platform;
    private String registrationId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaptchar(String captchar) {
        this.captchar = captchar;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
