/*
 * Declares no fields or methods; an instance carries no data of its own.
 */
package com.sellafen.app.req;

public class SubOrder {
}
