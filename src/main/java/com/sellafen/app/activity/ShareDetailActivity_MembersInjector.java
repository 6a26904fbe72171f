/*
 * Injects the presenter into a ShareDetailActivity. The injector holds a Provider of
 * ShareDetailPresenter, and create builds one around it. Each injectMembers call takes one
 * presenter from that provider and passes it to the base activity's injector, which stores it as
 * basePresenter for the activity's requests.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.ShareDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDetailActivity_MembersInjector implements MembersInjector<ShareDetailActivity> {
  private final Provider<ShareDetailPresenter> basePresenterProvider;

  public ShareDetailActivity_MembersInjector(Provider<ShareDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ShareDetailActivity> create(
      Provider<ShareDetailPresenter> basePresenterProvider) {
    return new ShareDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ShareDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
