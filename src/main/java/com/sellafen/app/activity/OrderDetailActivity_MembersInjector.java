/*
 * Dagger member injector for OrderDetailActivity. It holds an OrderDetailPresenter provider, and
 * injectMembers takes one presenter from it and stores it as the activity's base presenter through
 * the base activity's injector.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> basePresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> basePresenterProvider) {
    return new OrderDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The provider is asked on every call, so whether presenters are shared depends on its scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
