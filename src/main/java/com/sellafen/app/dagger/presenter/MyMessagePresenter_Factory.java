/*
 * Dagger factory for MyMessagePresenter with one shared stateless INSTANCE; get and
 * newMyMessagePresenter each return a newly built presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
    private static final MyMessagePresenter_Factory INSTANCE = new MyMessagePresenter_Factory();

    @Override
    public MyMessagePresenter get() {
        return new MyMessagePresenter();
    }

    public static MyMessagePresenter_Factory create() {
        return INSTANCE;
    }

    public static MyMessagePresenter newMyMessagePresenter() {
        return new MyMessagePresenter();
    }
}
