/*
 * Callback taking two strings, a submitted value and a tips text.
 */
package com.sellafen.app.listen;

public interface ComListener {
	/***
	 * 定义公共提交接口
	 */
	public void clickCom(String string, String tips);
}
