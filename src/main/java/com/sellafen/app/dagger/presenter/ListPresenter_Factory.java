/*
 * Dagger factory for ListPresenter whose single static INSTANCE holds no state; every get or
 * newListPresenter call returns a fresh presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
    private static final ListPresenter_Factory INSTANCE = new ListPresenter_Factory();

    @Override
    public ListPresenter get() {
        return new ListPresenter();
    }

    public static ListPresenter_Factory create() {
        return INSTANCE;
    }

    public static ListPresenter newListPresenter() {
        return new ListPresenter();
    }
}
