/*
 * Holds one page of orders. Each order carries its number, type, total, quantity, status code and
 * a nested list of goods lines, all read through getters. Every list and string is null when the
 * reply omits it, and ints read as 0.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class MyOrderListBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. orderType "point" means a points order; others are paid in yuan.
     */
    public static class ListBean {

        private String orderNo;
        /**
         * This is compared as text: only the exact string "point" marks a points order, so any
         * other value, or null, counts as paid in yuan.
         */
        private String orderType;
        private String totalAmount;
        /**
         * This is the order's own quantity, separate from the per-line quantities in goodsList;
         * nothing here checks that they add up.
         */
        private int quantity;
        /**
         * This is an int, so an order sent without a status reads as 0.
         */
        private int statusCode;
        private List<GoodsListBean> goodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods line of the order, listed by the order row's inner list.
         */
        public static class GoodsListBean {

            private String goodsName;
            private String subTitle;
            private String price;
            private String topicImgUrl;
            private int quantity;

            public String getGoodsName() {
                return goodsName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getTopicImgUrl() {
                return topicImgUrl;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
