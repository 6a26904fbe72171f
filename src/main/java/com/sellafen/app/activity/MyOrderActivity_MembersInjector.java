/*
 * Dagger-style injector that takes a MyOrderPresenter from the held provider and passes it, with
 * the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter; MyOrderActivity triggers
 * this from initInject.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> basePresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<MyOrderPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(Provider<MyOrderPresenter> basePresenterProvider) {
    return new MyOrderActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
