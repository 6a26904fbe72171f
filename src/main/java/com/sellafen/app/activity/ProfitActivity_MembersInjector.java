/*
 * A Dagger MembersInjector for ProfitActivity. Each injectMembers call takes a presenter from the
 * provider and passes it to the base activity's injector, so the provider decides whether
 * instances are shared.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.ProfitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitActivity_MembersInjector implements MembersInjector<ProfitActivity> {
  private final Provider<ProfitPresenter> basePresenterProvider;

  public ProfitActivity_MembersInjector(Provider<ProfitPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ProfitActivity> create(
      Provider<ProfitPresenter> basePresenterProvider) {
    return new ProfitActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ProfitActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
