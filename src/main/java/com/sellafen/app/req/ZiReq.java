package com.sellafen.app.req;

import java.util.List;

/**
 * Asks for the dictionaries named in dictTypes (for example "dict_channel") in one call.
 */
public class ZiReq {
    private List<String> dictTypes;

    /**
     * The list is kept by reference, not copied, so later changes show.
     */
    public void setDictTypes(List<String> dictTypes) {
        this.dictTypes = dictTypes;
    }
}
