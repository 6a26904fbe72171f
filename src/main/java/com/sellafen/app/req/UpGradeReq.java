package com.sellafen.app.req;

/**
 * Asks for the latest app version for a platform.
 */
public class UpGradeReq {
    private String platform;

    /**
     * The platform text is kept as given, with no check.
     */
    public UpGradeReq(String platform) {
        this.platform = platform;
    }
}
