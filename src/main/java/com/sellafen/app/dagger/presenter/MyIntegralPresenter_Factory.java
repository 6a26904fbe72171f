/*
 * Dagger factory for MyIntegralPresenter: a single stateless INSTANCE is shared, yet get and
 * newMyIntegralPresenter construct a fresh presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MyIntegralPresenter_Factory implements Factory<MyIntegralPresenter> {
    private static final MyIntegralPresenter_Factory INSTANCE = new MyIntegralPresenter_Factory();

    @Override
    public MyIntegralPresenter get() {
        return new MyIntegralPresenter();
    }

    public static MyIntegralPresenter_Factory create() {
        return INSTANCE;
    }

    public static MyIntegralPresenter newMyIntegralPresenter() {
        return new MyIntegralPresenter();
    }
}
