/*
 * Factory for DirDetailPresenter that holds no state: create hands back the shared INSTANCE, and
 * get or newDirDetailPresenter builds a new presenter on each call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DirDetailPresenter_Factory implements Factory<DirDetailPresenter> {
    private static final DirDetailPresenter_Factory INSTANCE = new DirDetailPresenter_Factory();

    @Override
    public DirDetailPresenter get() {
        return new DirDetailPresenter();
    }

    public static DirDetailPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DirDetailPresenter#DirDetailPresenter()}. */
    public static DirDetailPresenter newDirDetailPresenter() {
        return new DirDetailPresenter();
    }
}
