/*
 * One page of bank cards parsed from the reply, with msg inherited from Basebean. The card id is
 * text here, unlike the int ids in the address and cart beans.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of the user's bank cards.
 */
public class CardListBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String bankName;
        private String bankCardNo;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }
    }
}
