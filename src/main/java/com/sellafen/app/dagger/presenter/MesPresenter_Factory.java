/*
 * Dagger factory for MesPresenter keeping one stateless INSTANCE; get and newMesPresenter both
 * construct a new presenter each time.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MesPresenter_Factory implements Factory<MesPresenter> {
    private static final MesPresenter_Factory INSTANCE = new MesPresenter_Factory();

    @Override
    public MesPresenter get() {
        return new MesPresenter();
    }

    public static MesPresenter_Factory create() {
        return INSTANCE;
    }

    public static MesPresenter newMesPresenter() {
        return new MesPresenter();
    }
}
