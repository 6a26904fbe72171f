package com.sellafen.app.req;

/**
 * Adds a delivery address, or edits the one with this id. Parameters run in alphabetical order:
 * area, detail address, address id, default flag, mobile, postal code, receiver's name.
 */
public class AddAddressReq {
    private int areaId;
    private String detailAddress;
    private int id;
    private boolean isDefault;
    private String mobile;
    private String postCode;
    private String receiveName;

    /**
     * Three String parameters follow one another: mobile, postCode, receiveName. A swapped call
     * still compiles, so keep this order.
     */
    public AddAddressReq(int areaId, String detailAddress, int id, boolean isDefault, String mobile, String postCode, String receiveName) {
        this.areaId = areaId;
        this.detailAddress = detailAddress;
        this.id = id;
        this.isDefault = isDefault;
        this.mobile = mobile;
        this.postCode = postCode;
        this.receiveName = receiveName;
    }
}
