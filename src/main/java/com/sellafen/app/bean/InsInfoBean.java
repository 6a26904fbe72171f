/*
 * Holds one organisation's details for its edit form: name, level, registration time, mobile, area
 * text and id, address, email and a sid. Only getters are declared, so no code in this class sets
 * the fields.
 */
package com.sellafen.app.bean;

/**
 * Details of one organisation, loaded into its edit form.
 */
public class InsInfoBean extends Basebean {

    private String organName;
    private String levelName;
    private String registerTime;
    private String mobile;
    private String areaTxt;
    private int areaId;
    private String address;
    private String email;
    private int sid;

    public String getOrganName() {
        return organName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaTxt() {
        return areaTxt;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public int getSid() {
        return sid;
    }
}
