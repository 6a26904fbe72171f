/*
 * Injects the presenter into PayPsdActivity. A provider is held, and each injectMembers call takes
 * one presenter from it and hands it to BaseMvpActivity_MembersInjector, which sets basePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.PayPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPsdActivity_MembersInjector implements MembersInjector<PayPsdActivity> {
  private final Provider<PayPsdPresenter> basePresenterProvider;

  public PayPsdActivity_MembersInjector(Provider<PayPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<PayPsdActivity> create(
      Provider<PayPsdPresenter> basePresenterProvider) {
    return new PayPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(PayPsdActivity instance) {
    // provider.get() is called once per injection, so each activity gets whatever instance the
    // provider supplies at that moment.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
