/*
 * Declares one method returning a String, the initial of whatever implements it.
 */
package com.sellafen.app.listen;

public interface Abbreviated {
	String getInitial();
}
