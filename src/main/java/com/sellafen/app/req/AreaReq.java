package com.sellafen.app.req;

/**
 * Asks for the administrative areas under the area with this code.
 */
public class AreaReq {
    /**
     * Stays null until setCode is called. There is no constructor.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
