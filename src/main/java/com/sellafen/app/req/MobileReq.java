package com.sellafen.app.req;

/**
 * Checks whether this mobile number is already registered.
 */
public class MobileReq {
    /**
     * Stays null until setMobile is called.
     */
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
