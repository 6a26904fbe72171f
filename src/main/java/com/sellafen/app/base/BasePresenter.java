/*
 * Lifecycle contract for presenters: bind to a view, later unbind.
 */
package com.sellafen.app.base;

public interface BasePresenter<T extends  BaseView> {
    /**
     * 绑定View
     */
    public void attachView(T view);

    /**
     * 解绑View
     */
    public void detachView();

}
