/*
 * Describes one quantity change for a goods id as two ints plus that id, all set together by the
 * constructor.
 */
package com.sellafen.app.req;

public class ModifyCartNumReq {
    private int changeToValue;
    /**
     * Both values are plain ints of the same type, so the constructor cannot detect them being
     * swapped, and nothing relates one to the other.
     */
    private int changedValue;
    private int goodsId;

    public ModifyCartNumReq(int changeToValue, int changedValue, int goodsId) {
        this.changeToValue = changeToValue;
        this.changedValue = changedValue;
        this.goodsId = goodsId;
    }

    public int getChangeToValue() {
        return changeToValue;
    }

    public void setChangeToValue(int changeToValue) {
        this.changeToValue = changeToValue;
    }

    public int getChangedValue() {
        return changedValue;
    }

    public void setChangedValue(int changedValue) {
        this.changedValue = changedValue;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
