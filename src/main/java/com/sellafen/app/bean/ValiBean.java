/*
 * Holds two strings, base64 and captchaId, with plain accessors; both stay null until their
 * setters run.
 */
package com.sellafen.app.bean;

public class ValiBean extends Basebean {

    private String base64;
    private String captchaId;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
