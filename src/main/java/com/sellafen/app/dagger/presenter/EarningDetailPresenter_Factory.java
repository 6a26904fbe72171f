/*
 * Factory for EarningDetailPresenter with no state of its own: create returns the shared INSTANCE,
 * and get or newEarningDetailPresenter builds a new presenter each time it is called.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class EarningDetailPresenter_Factory implements Factory<EarningDetailPresenter> {
    private static final EarningDetailPresenter_Factory INSTANCE = new EarningDetailPresenter_Factory();

    @Override
    public EarningDetailPresenter get() {
        return new EarningDetailPresenter();
    }

    public static EarningDetailPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link EarningDetailPresenter#EarningDetailPresenter()}. */
    public static EarningDetailPresenter newEarningDetailPresenter() {
        return new EarningDetailPresenter();
    }
}
