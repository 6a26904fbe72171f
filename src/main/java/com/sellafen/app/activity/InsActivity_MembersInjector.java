/*
 * Dagger members injector for InsActivity. It stores an InsPresenter provider and, on each
 * injectMembers call, sets the activity's base presenter to that provider's get() result.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.InsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsActivity_MembersInjector implements MembersInjector<InsActivity> {
    private final Provider<InsPresenter> basePresenterProvider;

    public InsActivity_MembersInjector(Provider<InsPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<InsActivity> create(Provider<InsPresenter> basePresenterProvider) {
        return new InsActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(InsActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
