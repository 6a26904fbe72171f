/*
 * Dagger factory for IntegralPresenter: one shared stateless INSTANCE, while get and
 * newIntegralPresenter each build a new presenter, so nothing is cached here.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
    private static final IntegralPresenter_Factory INSTANCE = new IntegralPresenter_Factory();

    @Override
    public IntegralPresenter get() {
        return new IntegralPresenter();
    }

    public static IntegralPresenter_Factory create() {
        return INSTANCE;
    }

    public static IntegralPresenter newIntegralPresenter() {
        return new IntegralPresenter();
    }
}
