package com.sellafen.app.bean;

/**
 * Starts an identity check: token opens the check, ticketId reports its result.
 */
public class AliTokenBean extends Basebean {

    private String token;
    /**
     * Keep it after the check opens, because the result report needs it.
     */
    private String ticketId;

    public String getToken() {
        return token;
    }

    public String getTicketId() {
        return ticketId;
    }
}
