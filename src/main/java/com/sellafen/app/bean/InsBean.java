/*
 * Holds a flat set of direct and aff counts and amounts, plus the recommendName and
 * recommendMobile pair. Every value, including each count, is a string, so an unset field reads as
 * null rather than 0. There is no derived data and no nested type.
 */
package com.sellafen.app.bean;

public class InsBean extends Basebean {

    /**
     * Counts such as affActiveNum are strings here, unlike the int counters in InsTeamBean.
     * Callers must parse them before doing arithmetic and expect null when unset.
     */
    private String affActiveNum;
    private String affAgentNum;
    private String affTransAmount;
    private String directActiveNum;
    private String directAgentNum;
    private String directMerNum;
    private String directTransAmount;
    private String recommendName;

    /**
     * Set separately from recommendName, and nothing keeps the two filled together.
     */
    private String recommendMobile;

    public String getRecommendMobile() {
        return recommendMobile;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getAffActiveNum() {
        return affActiveNum;
    }

    public void setAffActiveNum(String affActiveNum) {
        this.affActiveNum = affActiveNum;
    }

    public String getAffAgentNum() {
        return affAgentNum;
    }

    public void setAffAgentNum(String affAgentNum) {
        this.affAgentNum = affAgentNum;
    }

    public String getAffTransAmount() {
        return affTransAmount;
    }

    public void setAffTransAmount(String affTransAmount) {
        this.affTransAmount = affTransAmount;
    }

    public String getDirectActiveNum() {
        return directActiveNum;
    }

    public void setDirectActiveNum(String directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public String getDirectAgentNum() {
        return directAgentNum;
    }

    public void setDirectAgentNum(String directAgentNum) {
        this.directAgentNum = directAgentNum;
    }

    public String getDirectMerNum() {
        return directMerNum;
    }

    public void setDirectMerNum(String directMerNum) {
        this.directMerNum = directMerNum;
    }

    public String getDirectTransAmount() {
        return directTransAmount;
    }

    public void setDirectTransAmount(String directTransAmount) {
        this.directTransAmount = directTransAmount;
    }
}
