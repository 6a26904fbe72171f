/*
 * Factory for DirMerPresenter: create returns the single shared INSTANCE, and get and
 * newDirMerPresenter each return a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DirMerPresenter_Factory implements Factory<DirMerPresenter> {
    private static final DirMerPresenter_Factory INSTANCE = new DirMerPresenter_Factory();

    @Override
    public DirMerPresenter get() {
        return new DirMerPresenter();
    }

    public static DirMerPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DirMerPresenter#DirMerPresenter()}. */
    public static DirMerPresenter newDirMerPresenter() {
        return new DirMerPresenter();
    }
}
