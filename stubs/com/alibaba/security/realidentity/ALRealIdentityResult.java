// Stand-in for the Alibaba real-person identity SDK (com.alibaba.security), written for this project.
package com.alibaba.security.realidentity;

/**
 * The outcome of a verification; audit is its numeric code (-1: the user cancelled).
 */
public enum ALRealIdentityResult {
    AUDIT_PASS(1),
    AUDIT_FAIL(2),
    AUDIT_NOT(-1);

    public final int audit;

    ALRealIdentityResult(int audit) {
        this.audit = audit;
    }
}
