/*
 * Dagger members injector for CirCashierActivity: create or the constructor keeps the presenter
 * provider, and each injectMembers call gets a presenter from it and passes it to the base
 * activity injector, which stores it as the activity's presenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CirCashierPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirCashierActivity_MembersInjector implements MembersInjector<CirCashierActivity> {

    private final Provider<CirCashierPresenter> basePresenterProvider;

    public CirCashierActivity_MembersInjector(Provider<CirCashierPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<CirCashierActivity> create(Provider<CirCashierPresenter> basePresenterProvider) {
        return new CirCashierActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(CirCashierActivity instance) {
        // The provider is queried per injection, so presenter sharing depends on how it is scoped.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
