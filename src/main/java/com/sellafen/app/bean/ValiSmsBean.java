package com.sellafen.app.bean;

/**
 * Reply to a checked SMS code; token proves the check to the next request.
 */
public class ValiSmsBean extends Basebean {

    /**
     * Only read here; nothing in this class assigns it.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
