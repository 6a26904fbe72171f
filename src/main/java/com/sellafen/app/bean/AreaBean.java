package com.sellafen.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Areas grouped by initial letter, for the province, city and district pickers.
 */
public class AreaBean extends Basebean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One letter group.
     */
    public static class ListBeanX {

        private String letter;
        private List<ListBean> list;

        public String getLetter() {
            return letter;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One area. Serializable because pickers return it in an Intent.
         */
        public static class ListBean implements Serializable {

            /**
             * Numeric text; callers parse it with Integer.parseInt.
             */
            private String code;
            private String name;
            /**
             * Letter that groups the list; compared ignoring case.
             */
            private String initial;

            public String getCode() {
                return code;
            }

            /**
             * The district picker uses setName to put the province and city in front before
             * returning the area.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInitial() {
                return initial;
            }
        }
    }
}
