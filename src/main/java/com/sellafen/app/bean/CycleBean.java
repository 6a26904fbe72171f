/*
 * Wraps one list of entries, where each entry is a flat set of strings and ints with getters and
 * setters. Neither class computes anything. The list stays null until setList is called, and it is
 * stored and returned by reference, so edits made through getList change the bean's own list.
 */
package com.sellafen.app.bean;

import java.util.List;

/*
* 充值活动数据实体
* */
public class CycleBean {


    /**
     * May be null or empty, so callers must check both before reading an element.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same fields as CycDetailBean except content. The types are unrelated, so a value of
     * one cannot stand in for the other, and moving data between them needs a field-by-field copy.
     */
    public static class ListBean {

        private String brandId;
        private int canBuyNum;
        /**
         * All int counts here default to 0 if never set. No relation among canBuyNum,
         * limitBuyTimes, detailNum, failNum or cyclePresentNum is enforced, and no count is
         * checked to be non-negative.
         */
        private int cyclePresentNum;
        private int detailNum;
        private int failNum;
        private String goodsName;
        private int id;
        private int limitBuyTimes;
        private String subTitle;
        private String termModel;
        /**
         * Kept as a plain string, and nothing checks that it is well formed or non-empty.
         */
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
}
