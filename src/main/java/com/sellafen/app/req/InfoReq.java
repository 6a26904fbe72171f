/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.sellafen.app.req;

public class InfoReq {
}
