package com.sellafen.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressListBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One address. It is also the whole reply of the add and default-address calls, so it
     * extends Basebean; it is Serializable because screens return it in an Intent.
     * A null receiveName means no address was found.
     */
    public static class ListBean extends Basebean implements Serializable {

        /**
         * An int here, while CardListBean ids are text.
         */
        private int id;
        private String receiveName;
        private String mobile;
        /**
         * The address as one display line.
         */
        private String content;
        private boolean defaultX;

        public int getId() {
            return id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContent() {
            return content;
        }

        public boolean isDefaultX() {
            return defaultX;
        }
    }
}
