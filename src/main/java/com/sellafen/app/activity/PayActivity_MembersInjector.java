/*
 * Dagger member injector for PayActivity. It keeps a MesPresenter provider, and injectMembers
 * takes a presenter from it and sets it as the activity's base presenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<MesPresenter> basePresenterProvider;

  public PayActivity_MembersInjector(Provider<MesPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<MesPresenter> basePresenterProvider) {
    return new PayActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A fresh provider lookup happens on every injection.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
