/*
 * Factory for DirSharePresenter: create returns one static INSTANCE, and get and
 * newDirSharePresenter each make a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DirSharePresenter_Factory implements Factory<DirSharePresenter> {
    private static final DirSharePresenter_Factory INSTANCE = new DirSharePresenter_Factory();

    @Override
    public DirSharePresenter get() {
        return new DirSharePresenter();
    }

    public static DirSharePresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DirSharePresenter#DirSharePresenter()}. */
    public static DirSharePresenter newDirSharePresenter() {
        return new DirSharePresenter();
    }
}
