/*
 * Factory for DetailPresenter: create returns the one static INSTANCE, and both get and
 * newDetailPresenter make a new presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
    private static final DetailPresenter_Factory INSTANCE = new DetailPresenter_Factory();

    @Override
    public DetailPresenter get() {
        return new DetailPresenter();
    }

    public static DetailPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DetailPresenter#DetailPresenter()}. */
    public static DetailPresenter newDetailPresenter() {
        return new DetailPresenter();
    }
}
