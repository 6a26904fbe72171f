/*
 * Injects a CashierActivity by getting a CashierPresenter from the provider on each injectMembers
 * call and handing it to BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the
 * activity's basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CashierPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashierActivity_MembersInjector implements MembersInjector<CashierActivity> {
  private final Provider<CashierPresenter> basePresenterProvider;

  public CashierActivity_MembersInjector(Provider<CashierPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CashierActivity> create(
      Provider<CashierPresenter> basePresenterProvider) {
    return new CashierActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CashierActivity instance) {
    // Runs from the activity's initInject, before initData calls basePresenter.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
