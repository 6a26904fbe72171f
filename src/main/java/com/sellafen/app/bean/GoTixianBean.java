package com.sellafen.app.bean;

/**
 * Reply to a withdrawal; id is used to load the withdrawal's details.
 */
public class GoTixianBean extends Basebean {

    /**
     * Reads 0 if the reply omits it, so check before loading details.
     */
    private int id;

    public int getId() {
        return id;
    }
}
