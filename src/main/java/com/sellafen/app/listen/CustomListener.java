package com.sellafen.app.listen;

import android.view.View;

/**
 * Lets the caller fill a prepared layout view, with text as the accompanying string.
 */
public interface CustomListener {
	/**
	 * @param view 使用设置好的布局填充
	 * @param text 使用字符串
	 */
	public void customLayout(View view, String text);
}
