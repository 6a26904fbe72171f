package com.sellafen.app.req;

import java.util.List;

/**
 * Removes the listed goods from the shopping cart.
 */
public class GoodsIds {
    private List<Integer> goodsIds;

    /**
     * Keeps the given list itself, so later changes to it show in the request.
     */
    public void setGoodsIds(List<Integer> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
