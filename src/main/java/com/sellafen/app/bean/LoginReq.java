package com.sellafen.app.bean;

/**
 * Login request: credentials, the graphic captcha answer, the platform and the device's push registration id.
 */
public class LoginReq {
    private String mobile;
    private String password;
    private String captchaId;
    private String captchar;
    private String platform;
    private String registrationId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCaptchar() {
        return captchar;
    }

    public void setCaptchar(String captchar) {
        this.captchar = captchar;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
