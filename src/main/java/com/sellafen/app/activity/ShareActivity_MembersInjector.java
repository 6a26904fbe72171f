/*
 * Injects the presenter into a ShareActivity. It keeps a Provider of SharePresenter, and create
 * wraps one in a new injector. Each injectMembers call takes one presenter from the provider and
 * hands it to the base activity's injector, which sets basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> basePresenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<SharePresenter> basePresenterProvider) {
    return new ShareActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
