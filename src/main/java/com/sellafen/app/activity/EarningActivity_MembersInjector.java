/*
 * Supplies EarningActivity with its presenter: injectMembers takes a presenter from the provider
 * given at construction and stores it through BaseMvpActivity_MembersInjector.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningActivity_MembersInjector implements MembersInjector<EarningActivity> {
  private final Provider<TwoPresenter> basePresenterProvider;

  public EarningActivity_MembersInjector(Provider<TwoPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EarningActivity> create(
      Provider<TwoPresenter> basePresenterProvider) {
    return new EarningActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EarningActivity instance) {
    // get is called on every injection, so what the activity receives depends on the provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
