/*
 * Supplies TixianRecordActivity with its presenter: create wraps a Provider, and injectMembers
 * gets a presenter from the provider and passes it on.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TixianRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianRecordActivity_MembersInjector implements MembersInjector<TixianRecordActivity> {
  private final Provider<TixianRecordPresenter> basePresenterProvider;

  public TixianRecordActivity_MembersInjector(Provider<TixianRecordPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TixianRecordActivity> create(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    return new TixianRecordActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TixianRecordActivity instance) {
    // Delegates to the injector of BaseMvpActivity, which sets the basePresenter field that the
    // activity uses for its requests.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
