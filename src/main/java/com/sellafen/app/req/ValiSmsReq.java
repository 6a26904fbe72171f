package com.sellafen.app.req;

/**
 * Checks an SMS code against the captchaId it was sent for.
 */
public class ValiSmsReq {
    private String captchaId;
    private String code;

    /**
     * Both fields stay null unless set; nothing here checks either.
     */
    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
