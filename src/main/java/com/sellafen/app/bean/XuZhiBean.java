package com.sellafen.app.bean;

import java.io.Serializable;

/**
 * A titled HTML text (notice, rules, agreement). Serializable because it is passed to
 * WebActivity in an Intent.
 */
public class XuZhiBean extends Basebean implements Serializable {

    /**
     * Every field must stay Serializable, or putting this bean into an Intent fails.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
