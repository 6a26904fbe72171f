/*
 * Contract for a network error view: builds its View for a Context, switches visibility with show
 * and hide, and reports retry taps through the nested listener, which can also decorate the retry
 * view.
 */
package com.sellafen.app.loadingpage;

import android.content.Context;
import android.view.View;

public interface  INetErrorView {

	View getView(Context context);

	void setRetryClickListener(OnRetryClickListener onRetryClickListener);
	public void show();

	public void hide();

	interface OnRetryClickListener {

		/**
		 * 重试的点击事件
		 */
		void onRetryClicked();

		/**
		 * 装饰一下重试的view.
		 *
		 * @param retryView 重试的view
		 * @return 装饰后的重试view
		 */
		View reT(View retryView);
	}
}
