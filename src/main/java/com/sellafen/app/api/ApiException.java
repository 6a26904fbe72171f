package com.sellafen.app.api;

/**
 * A reply whose code is not success, carrying the server's code and message.
 */
public class ApiException extends RuntimeException {
    private String code;
    private String msg;

    public ApiException(String code, String msg) {
        // msg is also the exception message, so getMessage() and getMsg() give the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
