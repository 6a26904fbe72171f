/*
 * Dagger members injector for ChangBankActivity. Each injectMembers call takes a
 * ChangBankPresenter from the provider given to create or to the constructor and hands it to the
 * base activity injector, which stores it as the activity's presenter before the activity uses it.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.ChangBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangBankActivity_MembersInjector implements MembersInjector<ChangBankActivity> {

    private final Provider<ChangBankPresenter> basePresenterProvider;

    public ChangBankActivity_MembersInjector(Provider<ChangBankPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<ChangBankActivity> create(Provider<ChangBankPresenter> basePresenterProvider) {
        return new ChangBankActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(ChangBankActivity instance) {
        // Each call asks the provider again, so sharing a presenter depends on the provider's
        // scope.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
