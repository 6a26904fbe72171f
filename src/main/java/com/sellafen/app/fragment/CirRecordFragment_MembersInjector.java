/*
 * Dagger members injector that fills CirRecordFragment's presenter by passing a value from the
 * provider to the base fragment's injector.
 */
package com.sellafen.app.fragment;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.presenter.CirRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirRecordFragment_MembersInjector implements MembersInjector<CirRecordFragment> {
    private final Provider<CirRecordPresenter> basePresenterProvider;

    public CirRecordFragment_MembersInjector(Provider<CirRecordPresenter> basePresenterProvider) {

        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<CirRecordFragment> create(
            Provider<CirRecordPresenter> basePresenterProvider) {
        return new CirRecordFragment_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(CirRecordFragment instance) {
        // Gets a presenter from the provider on each call and lets the base injector set it as
        // basePresenter.
        BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
