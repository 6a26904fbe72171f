// Stand-in for the Alipay SDK (com.alipay.sdk), written for this project.
package com.alipay.sdk.util;

/**
 * The outcome of an intercepted H5 payment: a result code ("9000" paid, "6001" cancelled). The
 * stand-in has no page to go back to, so the return URL is always empty.
 */
public class H5PayResultModel {

    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return "";
    }
}
