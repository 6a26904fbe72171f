package com.sellafen.app.req;

/**
 * Updates the address, area and email of the organisation with this sid.
 */
public class EditInfoReq {
    private String address;
    private int areaId;
    private String email;
    private int sid;

    /**
     * address and email are both Strings with areaId between them. Keep this order when calling.
     */
    public EditInfoReq(String address, int areaId, String email, int sid) {
        this.address = address;
        this.areaId = areaId;
        this.email = email;
        this.sid = sid;
    }
}
