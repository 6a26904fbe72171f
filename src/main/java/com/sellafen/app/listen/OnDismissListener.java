/*
 * Callback receiving an untyped Object when a dismissal is reported.
 */
package com.sellafen.app.listen;

public interface OnDismissListener {
	public void onDismiss(Object object);

}
