package com.sellafen.app.req;

/**
 * Empty body; no caller builds this request yet, so it carries no fields.
 */
public class TerminalDetailReq {
}
