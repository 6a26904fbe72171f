package com.sellafen.app.bean;

import java.util.List;

/**
 * Dictionaries requested by type name, e.g. "dict_channel" or "dict_order_status".
 */
public class DictBean extends Basebean {

    /**
     * Holds one entry per requested type; find a type by its name rather than by index.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One dictionary: its type name and entries.
     */
    public static class ListBeanX {

        private String name;
        /**
         * Inside ListBeanX, ListBean means the nested entry class below, not another ListBean in
         * the package.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry. select is screen state for filter lists; the server leaves it false.
         */
        public static class ListBean {

            private String code;
            private String codeDesc;
            private boolean select;

            public String getCode() {
                return code;
            }

            public String getCodeDesc() {
                return codeDesc;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Nothing here clears the flag, so reset it before showing the same entries again.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
