/*
 * Supplies a presenter to CirDetailActivity when its component injects it: injectMembers asks the
 * provider for a DetailPresenter and passes it to the shared base-activity injector for the
 * basePresenter field. create and the constructor only keep the provider.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirDetailActivity_MembersInjector implements MembersInjector<CirDetailActivity> {
  private final Provider<DetailPresenter> basePresenterProvider;

  public CirDetailActivity_MembersInjector(Provider<DetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CirDetailActivity> create(
      Provider<DetailPresenter> basePresenterProvider) {
    return new CirDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
