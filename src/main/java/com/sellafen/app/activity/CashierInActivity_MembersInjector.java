/*
 * Dagger members injector for CashierInActivity. create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and passes it to the base activity
 * injector, which stores it as the activity's presenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CashierInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashierInActivity_MembersInjector implements MembersInjector<CashierInActivity> {

    private final Provider<CashierInPresenter> basePresenterProvider;

    public CashierInActivity_MembersInjector(Provider<CashierInPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<CashierInActivity> create(Provider<CashierInPresenter> basePresenterProvider) {
        return new CashierInActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(CashierInActivity instance) {
        // The provider is asked on every call, so whether two injections share one presenter
        // depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
