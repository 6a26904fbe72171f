/*
 * Holds a page of notices, each with an id, title, summary, date and a read flag. Only the read
 * flag can be changed after the reply arrives.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * A page of notices.
 */
public class NoticesBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String summary;
        private String date;
        /**
         * setRead changes only this object, so marking a notice read here does not reach the
         * server, and a new reply brings back the server's value.
         */
        private boolean read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDate() {
            return date;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
