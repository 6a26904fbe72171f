/*
 * Callbacks a presenter uses to drive its screen: tip messages, loading and network-error states,
 * an invalid token, closing the screen and navigating to login.
 */
package com.sellafen.app.base;

import android.content.Context;

import androidx.annotation.StringRes;

public interface BaseView {
    /**
     * 展示提示信息
     *
     * @param message
     */
    void showTipMsg(String message);

    /**
     * 展示提示信息
     *
     * @param resId 字符串资源ID
     */
    void showTipMsg(@StringRes int resId);

    /**
     * 展示加载
     */
    void showLoading();

    /**
     * 展示加载
     */
    void showWxLoading();
    /**
     * 展示加载网络错误
     */
    void showNet();

    /**
     * 隐藏加载
     */
    void hideLoading();

    void invalidToken();

    void myFinish();
    void goLogin(Context context);
    void showTestMsg();
}
