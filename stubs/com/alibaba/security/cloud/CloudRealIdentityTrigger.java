// Stand-in for the Alibaba real-person identity SDK (com.alibaba.security), written for this project.
// No verification is done: start() answers AUDIT_NOT (not verified) unless a test has called
// setNextResultForTest.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {

    private static ALRealIdentityResult sNextResult;

    private CloudRealIdentityTrigger() {
    }

    /**
     * For tests only: the result the next start() reports (once).
     */
    public static synchronized void setNextResultForTest(ALRealIdentityResult result) {
        sNextResult = result;
    }

    private static synchronized ALRealIdentityResult takeResult() {
        ALRealIdentityResult result = sNextResult != null ? sNextResult : ALRealIdentityResult.AUDIT_NOT;
        sNextResult = null;
        return result;
    }

    /**
     * Reports the result to the callback later on the main thread, with the result's code as
     * the second argument.
     */
    public static void start(Context context, String token, final ALRealIdentityCallback callback) {
        final ALRealIdentityResult result = takeResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuditResult(result, String.valueOf(result.audit));
            }
        });
    }
}
