package com.sellafen.app.req;

/**
 * Adds the goods with this id to the shopping cart.
 */
public class GoodsIdReq {
    private int goodsId;

    /**
     * There is no setter, so the goods id is fixed once built.
     */
    public GoodsIdReq(int goodsId) {
        this.goodsId = goodsId;
    }
}
