package com.sellafen.app.req;

/**
 * Detail of one message; type is "notice", "news" or "ad".
 */
public class MesReq {
    private int id;
    private String type;

    public MesReq(int id, String type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
