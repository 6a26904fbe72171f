package com.sellafen.app.req;

import java.util.List;

/**
 * Submits a cycle-present order to the address with addressId for the goods and quantities in
 * list. payPwd is the RSA-encrypted payment password.
 */
public class SubCirOrderReq {
    private int addressId;
    private List<ListBean> list;
    private String payPwd;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * The list itself is kept, not a copy, so later changes to it show in the request.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * One ordered item: the goods and how many of it.
     */
    public static class ListBean {
        private int goodsId;
        private int quantity;

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Any int is accepted; nothing here rejects zero or negative quantities.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
