/*
 * Dagger factory for MyBankCardPresenter: the static INSTANCE carries no state, while get and
 * newMyBankCardPresenter each build a new presenter, so no instance is shared.
 */
package com.sellafen.app.dagger.presenter;

import dagger.internal.Factory;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
    private static final MyBankCardPresenter_Factory INSTANCE = new MyBankCardPresenter_Factory();

    @Override
    public MyBankCardPresenter get() {
        return new MyBankCardPresenter();
    }

    public static MyBankCardPresenter_Factory create() {
        return INSTANCE;
    }

    public static MyBankCardPresenter newMyBankCardPresenter() {
        return new MyBankCardPresenter();
    }
}
