// Stand-in for the Alipay SDK (com.alipay.sdk), written for this project.
package com.alipay.sdk.util;

/**
 * The outcome of an intercepted H5 payment: a result code ("9000" paid, "6001" cancelled) and
 * the page to go back to (empty when there is none).
 */
public class H5PayResultModel {

    private final String resultCode;
    private final String returnUrl;

    public H5PayResultModel(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
