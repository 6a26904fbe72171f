// Stand-in for the Alipay SDK (com.alipay.sdk), written for this project.
// No payment is made: an intercepted payment always ends unpaid, as if the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    /** The result code for a payment the user cancelled. */
    private static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Takes over the URL when it is an Alipay payment page (a host under alipay.com) and returns
     * true; the callback then gets the result on the main thread. Any other URL is left to the
     * caller (false).
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        if (!isPayUrl(url)) {
            return false;
        }
        final H5PayResultModel result = new H5PayResultModel(RESULT_CANCELLED);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
        return true;
    }

    private static boolean isPayUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("alipay.com") || host.endsWith(".alipay.com");
    }
}
