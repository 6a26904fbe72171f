/*
 * Holds an organ id and the two ends of a POS serial number range, stored as given with no check
 * that start precedes end. The constructor takes end, then organ id, then start, so callers must
 * pass the end serial first.
 */
package com.sellafen.app.req;

public class HuaInReq {
    private String endPosSn;
    private int organId;
    private String startPosSn;

    public HuaInReq( String endPosSn, int organId, String startPosSn) {
        this.endPosSn = endPosSn;
        this.organId = organId;
        this.startPosSn = startPosSn;
    }

    public String getEndPosSn() {
        return endPosSn;
    }

    public void setEndPosSn(String endPosSn) {
        this.endPosSn = endPosSn;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getStartPosSn() {
        return startPosSn;
    }

    public void setStartPosSn(String startPosSn) {
        this.startPosSn = startPosSn;
    }
}
