/*
 * Holds goods grouped by brand, with a list of brands that each hold a list of items. Items are
 * read-only except headIndex and headId, which the screen fills to tie each item back to its
 * brand's position. Because those setters change the item object itself, the values stay set until
 * a new reply replaces the object.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Goods grouped by brand for the purchase screen.
 */
public class NewGoodsBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * This is the brand's display name; the item list under it is null if the reply omits it.
         */
        private String brand;
        private List<BrandListBean> brandList;

        public String getBrand() {
            return brand;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        /**
         * One goods item. headIndex and headId are set by the screen to the brand's
         * position; the server leaves them 0.
         */
        public static class BrandListBean {

            private int id;
            /**
             * Both fields start at 0, so before the screen sets them, every item appears to belong
             * to the first brand.
             */
            private int headIndex;
            private int headId;
            private String goodsName;
            private String subTitle;
            /**
             * The price is text, so sorting or summing items needs parsing first.
             */
            private String price;
            private String topicImgUrl;

            public int getId() {
                return id;
            }

            public int getHeadIndex() {
                return headIndex;
            }

            public void setHeadIndex(int headIndex) {
                this.headIndex = headIndex;
            }

            public int getHeadId() {
                return headId;
            }

            public void setHeadId(int headId) {
                this.headId = headId;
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

            public String getTopicImgUrl() {
                return topicImgUrl;
            }
        }
    }
}
