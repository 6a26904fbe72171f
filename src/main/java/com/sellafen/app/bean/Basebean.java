package com.sellafen.app.bean;

import java.io.Serializable;

/**
 * Base of the response bodies that MyRxUtils.handResult unwraps; msg receives the envelope's
 * message. Serializable so that subclasses put into an Intent keep msg as well.
 */
public class Basebean implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
