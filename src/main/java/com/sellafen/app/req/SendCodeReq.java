package com.sellafen.app.req;

/**
 * Asks for an SMS code to this mobile, guarded by the graphic captcha.
 */
public class SendCodeReq {
    private String mobile;
    private String type;
    private String captchaId;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * type is a String here, while ResetpayPwdReq takes an int type.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
