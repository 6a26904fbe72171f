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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String brand;
        private List<BrandListBean> brandList;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        /**
         * One goods item. headIndex and headId are set by the screen to the brand's
         * position; the server leaves them 0.
         */
        public static class BrandListBean {

            private int id;
            private int headIndex;
            private int headId;
            private String goodsName;
            private String subTitle;
            private String price;
            private String topicImgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTopicImgUrl() {
                return topicImgUrl;
            }

            public void setTopicImgUrl(String topicImgUrl) {
                this.topicImgUrl = topicImgUrl;
            }
        }
    }
}
