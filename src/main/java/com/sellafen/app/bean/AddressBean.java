package com.sellafen.app.bean;

/**
 * One saved delivery address, loaded into the edit form.
 */
public class AddressBean extends Basebean {

    private String receiveName;
    private String mobile;
    private String postCode;
    private String areaText;
    private String detailAddress;
    /**
     * Numeric text; the edit form parses it with Integer.parseInt.
     */
    private String areaId;
    /**
     * Read through isIsDefault(), so the JSON name keeps the "is" prefix.
     */
    private boolean isDefault;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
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

    public String getAreaText() {
        return areaText;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
