/*
 * Holds one message string fixed at construction, with a getter.
 */
package com.sellafen.app.base;

public class SizeMessage {
private String message;

    public SizeMessage(String message) {
        this.message=message;
    }

    public String getMessage() {
        return message;
    }
}
