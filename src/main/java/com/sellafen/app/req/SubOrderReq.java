package com.sellafen.app.req;

import java.util.List;

/**
 * Submits an order to the address with addressId: either the cart lines in cartList, or the
 * goods and quantities in list. payPwd is the RSA-encrypted payment password, where needed.
 */
public class SubOrderReq {
    private int addressId;
    private List<Integer> cartList;
    private List<ListBean> list;
    private String payPwd;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Both cartList and list can be set; nothing here makes them exclusive. Each list is kept by
     * reference, not copied.
     */
    public void setCartList(List<Integer> cartList) {
        this.cartList = cartList;
    }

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
         * Any int is accepted, including zero or negative.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
