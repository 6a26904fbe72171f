package com.sellafen.app.bean;

/**
 * Base of the response bodies that MyRxUtils.handResult unwraps; msg receives the envelope's
 * message. It is deliberately not Serializable: CartDataBean.ListBean extends it and is Parcelable,
 * and being both would make Intent.putExtra ambiguous. Subclasses that travel in an Intent as
 * Serializable declare it themselves (msg is then not carried along).
 */
public class Basebean {

    /**
     * Takes the envelope's message, not a field of the body.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
