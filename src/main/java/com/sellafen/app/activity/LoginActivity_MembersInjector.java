/*
 * Injects a LoginActivity: injectMembers takes a LoginPresenter from the provider on each call and
 * passes it to the base-class injector, which sets basePresenter. The static create method wraps
 * the provider in a new injector.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> basePresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> basePresenterProvider) {
    return new LoginActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injection calls get() on the provider once, so the scope of the provider decides
    // whether presenters are shared.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
