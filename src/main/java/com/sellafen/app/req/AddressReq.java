package com.sellafen.app.req;

/**
 * Looks up one delivery address by its id.
 */
public class AddressReq {
    private int id;

    /**
     * There is no setter, so the id is fixed once built.
     */
    public AddressReq(int id) {
        this.id = id;
    }
}
