package com.sellafen.app.bean;

/**
 * Result of reporting a passed identity check; status is shown to the user as a tip.
 */
public class AliCodeBean extends Basebean {

    private String status;

    public String getStatus() {
        return status;
    }
}
