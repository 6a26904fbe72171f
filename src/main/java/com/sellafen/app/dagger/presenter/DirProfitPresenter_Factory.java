/*
 * Factory for DirProfitPresenter: create gives back the shared INSTANCE, while get and
 * newDirProfitPresenter each create a new presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DirProfitPresenter_Factory implements Factory<DirProfitPresenter> {
    private static final DirProfitPresenter_Factory INSTANCE = new DirProfitPresenter_Factory();

    @Override
    public DirProfitPresenter get() {
        return new DirProfitPresenter();
    }

    public static DirProfitPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DirProfitPresenter#DirProfitPresenter()}. */
    public static DirProfitPresenter newDirProfitPresenter() {
        return new DirProfitPresenter();
    }
}
