// Stand-in for the Alibaba real-person identity SDK (com.alibaba.security), written for this project.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {

    void onAuditResult(ALRealIdentityResult result, String code);
}
