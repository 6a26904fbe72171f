package com.sellafen.app.bean;

/**
 * Reply to a login; token authorises the later requests.
 */
public class LoginBean extends Basebean {

    /**
     * Null when login gives no token; nothing here stores it.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
