package com.sellafen.app.req;

/**
 * Asks for the result of the identity check identified by ticketId.
 */
public class AliTicketReq {
    /**
     * Stays null until setTicketId is called.
     */
    private String ticketId;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
