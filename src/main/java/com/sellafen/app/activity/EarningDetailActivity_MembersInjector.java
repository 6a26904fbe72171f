/*
 * Supplies EarningDetailActivity with its presenter: each injectMembers call takes a presenter
 * from the provider given at construction and stores it through
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.EarningDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningDetailActivity_MembersInjector
    implements MembersInjector<EarningDetailActivity> {
  private final Provider<EarningDetailPresenter> basePresenterProvider;

  public EarningDetailActivity_MembersInjector(
      Provider<EarningDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EarningDetailActivity> create(
      Provider<EarningDetailPresenter> basePresenterProvider) {
    return new EarningDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EarningDetailActivity instance) {
    // get is called on each injection, so what the activity receives depends on the provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
