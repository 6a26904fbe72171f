package com.sellafen.app.req;

/**
 * Updates the address, area and email of the organisation with this sid.
 */
public class EditInfoReq {
    private String address;
    private int areaId;
    private String email;
    private int sid;

    public EditInfoReq(String address, int areaId, String email, int sid) {
        this.address = address;
        this.areaId = areaId;
        this.email = email;
        this.sid = sid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
