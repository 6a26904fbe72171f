/*
 * Dagger member injector for AboutUsActivity. Each injectMembers call takes an AboutPresenter from
 * the provider and stores it as the activity's basePresenter through
 * BaseMvpActivity_MembersInjector. The provider's binding decides whether it is a fresh or shared
 * instance.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutPresenter> basePresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutPresenter> basePresenterProvider) {
    return new AboutUsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
