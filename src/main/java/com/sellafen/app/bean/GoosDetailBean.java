package com.sellafen.app.bean;

/**
 * Details of one product; content is HTML shown in a WebView.
 */
public class GoosDetailBean extends Basebean {

    /**
     * id reads 0 when absent.
     */
    private int id;
    private String goodsName;
    private String subTitle;
    /**
     * Decimal text; it also becomes a cart line's price and total.
     */
    private String price;
    private String topicImgUrl;
    /**
     * A reply without content leaves it null, so the WebView needs a fallback.
     */
    private String content;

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

    public String getTopicImgUrl() {
        return topicImgUrl;
    }

    public String getContent() {
        return content;
    }
}
