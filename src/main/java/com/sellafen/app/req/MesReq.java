package com.sellafen.app.req;

/**
 * Detail of one message; type is "notice", "news" or "ad".
 */
public class MesReq {
    private int id;
    private String type;

    /**
     * Takes the id first, then the type string.
     */
    public MesReq(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
