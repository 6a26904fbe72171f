/*
 * Factory for DirMerDetailPresenter: the static INSTANCE is returned by create, while get and
 * newDirMerDetailPresenter each construct a new presenter when called.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DirMerDetailPresenter_Factory implements Factory<DirMerDetailPresenter> {
    private static final DirMerDetailPresenter_Factory INSTANCE = new DirMerDetailPresenter_Factory();

    @Override
    public DirMerDetailPresenter get() {
        return new DirMerDetailPresenter();
    }

    public static DirMerDetailPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DirMerDetailPresenter#DirMerDetailPresenter()}. */
    public static DirMerDetailPresenter newDirMerDetailPresenter() {
        return new DirMerDetailPresenter();
    }
}
