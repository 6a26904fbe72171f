/*
 * Adds no fields or methods, so an instance carries only what Basebean declares.
 */
package com.sellafen.app.bean;

public class NoDataBean extends Basebean {

}
