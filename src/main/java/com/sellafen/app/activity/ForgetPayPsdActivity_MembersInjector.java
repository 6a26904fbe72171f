/*
 * Dagger member injector for the pay-password recovery screen. create wraps a
 * ForgetPayPsdPresenter provider, and injectMembers takes one presenter and passes it to
 * BaseMvpActivity_MembersInjector, which sets it as the basePresenter that the screen's buttons
 * and captcha dialog call.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.ForgetPayPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPayPsdActivity_MembersInjector implements MembersInjector<ForgetPayPsdActivity> {
  private final Provider<ForgetPayPsdPresenter> basePresenterProvider;

  public ForgetPayPsdActivity_MembersInjector(
      Provider<ForgetPayPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ForgetPayPsdActivity> create(
      Provider<ForgetPayPsdPresenter> basePresenterProvider) {
    return new ForgetPayPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
