/*
 * Wraps the banner list in its own reply. Each entry has an image, a link and a title but no
 * content, the same three values that HomeBean.AdListBean can take through its setters.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Banner ads for the home page.
 */
public class MyAdListBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String imgUrl;
        private String linkUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
