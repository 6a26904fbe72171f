/*
 * Supplies DateTerminalPresenter objects through one shared stateless factory: create always
 * returns the same INSTANCE, while get and newDateTerminalPresenter each build a new presenter on
 * every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class DateTerminalPresenter_Factory implements Factory<DateTerminalPresenter> {
    private static final DateTerminalPresenter_Factory INSTANCE = new DateTerminalPresenter_Factory();

    @Override
    public DateTerminalPresenter get() {
        return new DateTerminalPresenter();
    }

    public static DateTerminalPresenter_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link DateTerminalPresenter#DateTerminalPresenter()}. */
    public static DateTerminalPresenter newDateTerminalPresenter() {
        return new DateTerminalPresenter();
    }
}
