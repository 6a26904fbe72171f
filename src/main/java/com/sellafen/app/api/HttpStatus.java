/*
 * Gson-mapped status reply whose JSON keys body, code and msg fill the three fields.
 */
package com.sellafen.app.api;

import com.google.gson.annotations.SerializedName;

public class HttpStatus {
    @SerializedName("body")
    private String body;
    @SerializedName("code")
    private String mCode;
    @SerializedName("msg")
    private String mMessage;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Any code other than exactly "00000", null included, counts as invalid.
     */
    public boolean isCodeInvalid() {
        return !"00000".equals(mCode);
    }
}
