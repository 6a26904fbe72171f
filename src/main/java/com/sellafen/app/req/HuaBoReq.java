/*
 * Carries an organ id and a serialNos string, both set by the only constructor and replaceable
 * through setters. With no no-argument constructor, an instance always starts with both values
 * supplied.
 */
package com.sellafen.app.req;

public class HuaBoReq {
    private int organId;
    private String serialNos;

    public HuaBoReq( int organId, String serialNos) {
        this.organId = organId;
        this.serialNos = serialNos;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }
}
