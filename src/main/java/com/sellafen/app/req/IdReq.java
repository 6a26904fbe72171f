package com.sellafen.app.req;

/**
 * Request that carries only an id.
 */
public class IdReq {
    private int id;

    public IdReq(int id) {
        this.id = id;
    }

    /**
     * The constructor sets the id as well. This setter lets one request be reused.
     */
    public void setId(int id) {
        this.id = id;
    }
}
