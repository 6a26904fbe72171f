/*
 * Dagger factory for LoginPresenter: the static INSTANCE is shared and stateless, and get or
 * newLoginPresenter create a new presenter on every call.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

    @Override
    public LoginPresenter get() {
        return new LoginPresenter();
    }

    public static LoginPresenter_Factory create() {
        return INSTANCE;
    }

    public static LoginPresenter newLoginPresenter() {
        return new LoginPresenter();
    }
}
