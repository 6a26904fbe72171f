package com.sellafen.app.bean;

import java.util.List;

/**
 * A list of strings, such as the image URLs of the share posters.
 */
public class StrListBean extends Basebean {

    /**
     * Null when the reply omits it; entries keep the order they arrive in.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
