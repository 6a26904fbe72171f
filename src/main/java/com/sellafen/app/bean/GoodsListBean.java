/*
 * Holds a page of goods rows and an int point balance, all read through getters. Rows carry an id
 * plus display text for name, subtitle, prices and image address.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of goods, and for the points shop the user's point balance.
 */
public class GoodsListBean extends Basebean {

    /**
     * This is a primitive int, so a reply for a shop without points reads as 0 here, not as
     * missing.
     */
    private int point;
    private List<ListBean> list;

    public int getPoint() {
        return point;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String goodsName;
        private String subTitle;
        /**
         * Both prices are strings, so comparing price with oldPrice needs parsing first.
         */
        private String price;
        private String oldPrice;
        private String topicImgUrl;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getTopicImgUrl() {
            return topicImgUrl;
        }
    }
}
