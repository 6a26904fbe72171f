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
    private String totalAmount;
    private String lastTransTime;
    private String terModel;
    private String address;
    private String shopNo;
    private String managerId;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMachinesNo() {
        return machinesNo;
    }

    public void setMachinesNo(String machinesNo) {
        this.machinesNo = machinesNo;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLastTransTime() {
        return lastTransTime;
    }

    public void setLastTransTime(String lastTransTime) {
        this.lastTransTime = lastTransTime;
    }

    public String getTerModel() {
        return terModel;
    }

    public void setTerModel(String terModel) {
        this.terModel = terModel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }
}
