package com.sellafen.app.bean;

/**
 * Reply of the transfer record query. No member beyond the inherited msg is read yet.
 */
public class HuoBoRecordBean extends Basebean {
}
