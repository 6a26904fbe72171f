/*
 * Holds one record as flat mutable fields, with ids and texts as strings and counts and limits as
 * primitive ints. It has the same fields as CycleBean.ListBean plus content, yet the two are
 * unrelated types, so turning a list entry into this record means copying each field. Unlike most
 * beans in this package, it does not extend Basebean.
 */
package com.sellafen.app.bean;

/**
 * 充值活动详情
 * **/
public class CycDetailBean {

    private String brandId;
    /**
     * The int counters default to 0, so an unset count reads the same as a real zero. No check
     * here keeps canBuyNum within limitBuyTimes or keeps any count non-negative.
     */
    private int canBuyNum;
    private String content;
    private int cyclePresentNum;
    private int detailNum;
    private int failNum;
    private String goodsName;
    /**
     * id is numeric while brandId is a string, and the two are never compared or converted here.
     */
    private int id;
    private int limitBuyTimes;
    private String subTitle;
    private String termModel;
    private String topicImgUrl;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getCanBuyNum() {
        return canBuyNum;
    }

    public void setCanBuyNum(int canBuyNum) {
        this.canBuyNum = canBuyNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCyclePresentNum() {
        return cyclePresentNum;
    }

    public void setCyclePresentNum(int cyclePresentNum) {
        this.cyclePresentNum = cyclePresentNum;
    }

    public int getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(int detailNum) {
        this.detailNum = detailNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLimitBuyTimes() {
        return limitBuyTimes;
    }

    public void setLimitBuyTimes(int limitBuyTimes) {
        this.limitBuyTimes = limitBuyTimes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTermModel() {
        return termModel;
    }

    public void setTermModel(String termModel) {
        this.termModel = termModel;
    }

    public String getTopicImgUrl() {
        return topicImgUrl;
    }

    public void setTopicImgUrl(String topicImgUrl) {
        this.topicImgUrl = topicImgUrl;
    }
}
