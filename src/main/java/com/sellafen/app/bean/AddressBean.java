package com.sellafen.app.bean;

/**
 * One saved delivery address, loaded into the edit form.
 */
public class AddressBean extends Basebean {

    /**
     * There are no setters: the bean only carries the server's data into the form.
     */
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

    public String getMobile() {
        return mobile;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAreaText() {
        return areaText;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public boolean isIsDefault() {
        return isDefault;
    }
}
