/*
 * Holds one message's title and HTML body as strings, each null when the reply omits it.
 */
package com.sellafen.app.bean;

/**
 * One message; content is HTML.
 */
public class MesBean extends Basebean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
