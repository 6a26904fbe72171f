/*
 * Adds a single captchaId string to what Basebean declares; it is null until setCaptchaId is
 * called.
 */
package com.sellafen.app.bean;

public class SendCodeBean extends Basebean {

    private String captchaId;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
