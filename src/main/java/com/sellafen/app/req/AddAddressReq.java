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

    public AddAddressReq(int areaId, String detailAddress, int id, boolean isDefault, String mobile, String postCode, String receiveName) {
        this.areaId = areaId;
        this.detailAddress = detailAddress;
        this.id = id;
        this.isDefault = isDefault;
        this.mobile = mobile;
        this.postCode = postCode;
        this.receiveName = receiveName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
