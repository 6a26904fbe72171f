/*
 * Factory for EditInsInfoPresenter: create returns the single INSTANCE, and get and
 * newEditInsInfoPresenter each produce a new presenter.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class EditInsInfoPresenter_Factory implements Factory<EditInsInfoPresenter> {
    private static final EditInsInfoPresenter_Factory INSTANCE = new EditInsInfoPresenter_Factory();

    @Override
    public EditInsInfoPresenter get() {
        return new EditInsInfoPresenter();
    }

    public static EditInsInfoPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link EditInsInfoPresenter#EditInsInfoPresenter()}. */
    public static EditInsInfoPresenter newEditInsInfoPresenter() {
        return new EditInsInfoPresenter();
    }
}
