/*
 * Holds account and profile data as flat fields: balances, identity and contact details as
 * strings, plus three boolean flags. There are only plain getters and setters with no validation
 * or formatting, so every value is returned exactly as stored. The booleans default to false and
 * the strings to null until set.
 */
package com.sellafen.app.bean;

public class FourBean extends Basebean {

    /**
     * The three balance strings are held separately. No code here keeps canWithdrawBalance or
     * auditBalance within balance, and none of them is parsed.
     */
    private String auditBalance;
    private String balance;
    private String canWithdrawBalance;
    private String idCard;
    private String levelName;
    private String mobile;
    private String myCs;
    private String userName;
    /**
     * The field name starts with "is", but its accessors are isHavePwd and setHavePwd. Bean
     * introspection therefore reports the property as havePwd rather than isHavePwd.
     */
    private boolean isHavePwd;
    private String parentMobile;
    private String organName;
    private String strCopyRight;
    private String idCode;
    /**
     * The accessors isHasNewMessage and setHasNewMessage follow the usual boolean form, so the
     * property name matches the field.
     */
    private boolean hasNewMessage;

    /**
     * Same pattern as isHavePwd: the accessors isRealAuth and setRealAuth expose the property as
     * realAuth, while the field keeps the "is" prefix.
     */
    private boolean isRealAuth;
    private String levelIcon;
    private String headImgUrl;

    //结算账号
    private String settleAccount;
    public boolean isHavePwd() {
        return isHavePwd;
    }

    public void setHavePwd(boolean havePwd) {
        isHavePwd = havePwd;
    }

    public String getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }

    public String getStrCopyRight() {
        return strCopyRight;
    }

    public void setStrCopyRight(String strCopyRight) {
        this.strCopyRight = strCopyRight;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public boolean isRealAuth() {
        return isRealAuth;
    }

    public void setRealAuth(boolean realAuth) {
        isRealAuth = realAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public String getAuditBalance() {
        return auditBalance;
    }

    public void setAuditBalance(String auditBalance) {
        this.auditBalance = auditBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }



    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }





    public String getMyCs() {
        return myCs;
    }

    public void setMyCs(String myCs) {
        this.myCs = myCs;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
