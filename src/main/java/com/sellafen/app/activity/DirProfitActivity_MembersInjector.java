/*
 * Dagger members injector for DirProfitActivity. It stores a presenter Provider, and each
 * injectMembers call draws one presenter from it and hands it to the base activity's injector to
 * set basePresenter. create is a static shortcut for the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DirProfitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirProfitActivity_MembersInjector implements MembersInjector<DirProfitActivity> {
  private final Provider<DirProfitPresenter> basePresenterProvider;

  public DirProfitActivity_MembersInjector(Provider<DirProfitPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirProfitActivity> create(
      Provider<DirProfitPresenter> basePresenterProvider) {
    return new DirProfitActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirProfitActivity instance) {
    // The presenter is obtained at injection time, not in the constructor, so each injected
    // activity gets whatever the Provider returns then.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
