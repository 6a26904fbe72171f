/*
 * Holds one order's details: its number, total, times, status code, a single delivery address and
 * a list of goods lines. Each part is read through getters and is null, or 0 for ints, when the
 * reply leaves it out.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Details of one order.
 */
public class OrderDetailBean extends Basebean {

    private String orderNo;
    private String totalAmount;
    private String addTime;
    /**
     * This is a string that stays null when the reply has no pay time, so a screen should check it
     * before display.
     */
    private String payTime;
    private int statusCode;
    /**
     * This is a single nested object, not a list; if the reply omits it, the getter returns null
     * and every address value is out of reach.
     */
    private AddressInfoBean addressInfo;
    private List<GoodsListBean> goodsList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class AddressInfoBean {

        private String receiveName;
        private String mobile;
        private String areaTxt;
        private String detailAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAreaTxt() {
            return areaTxt;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    /**
     * This has the same fields as the goods line in MyOrderListBean, but it is a separate class,
     * so objects of one cannot be passed where the other is expected.
     */
    public static class GoodsListBean {

        private String goodsName;
        private String subTitle;
        private String price;
        private String topicImgUrl;
        /**
         * Quantity is an int while price is text, so a line total such as 2 × "9.90" = 19.80 needs
         * the price parsed first.
         */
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
