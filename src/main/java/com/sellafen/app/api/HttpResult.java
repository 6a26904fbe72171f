package com.sellafen.app.api;

/**
 * The server's reply envelope: code "1" means success, msg is the message and body the payload.
 */
public class HttpResult<T> {
    /**
     * Text, not a number, so success is the string "1".
     */
    private String code;
    private String msg;
    private T body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
