/*
 * Factory for EditPsdPresenter: create returns the shared INSTANCE, while get and
 * newEditPsdPresenter build a new presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class EditPsdPresenter_Factory implements Factory<EditPsdPresenter> {
    private static final EditPsdPresenter_Factory INSTANCE = new EditPsdPresenter_Factory();

    @Override
    public EditPsdPresenter get() {
        return new EditPsdPresenter();
    }

    public static EditPsdPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link EditPsdPresenter#EditPsdPresenter()}. */
    public static EditPsdPresenter newEditPsdPresenter() {
        return new EditPsdPresenter();
    }
}
