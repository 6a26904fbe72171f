/*
 * Holds one merchant's detail reply as string fields read through plain getters. The class adds
 * only these values to Basebean. There are no setters, so any field the reply leaves out stays
 * null, and its getter returns null to the screen.
 */
package com.sellafen.app.bean;

/**
 * Details of one directly managed merchant; every value is display text.
 */
public class DirMerDetailBean extends Basebean {

    private String shopName;
    private String activeTime;
    private String mobile;
    private String machinesNo;
    private String registerTime;
    /**
     * Amounts, counts and times are all kept as strings, so this class does no sums or formatting;
     * a caller that needs a number must parse the text itself.
     */
    private String totalAmount;
    private String lastTransTime;
    private String terModel;
    private String address;
    private String shopNo;
    private String managerId;

    public String getShopName() {
        return shopName;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMachinesNo() {
        return machinesNo;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getLastTransTime() {
        return lastTransTime;
    }

    public String getTerModel() {
        return terModel;
    }

    public String getAddress() {
        return address;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getManagerId() {
        return managerId;
    }
}
