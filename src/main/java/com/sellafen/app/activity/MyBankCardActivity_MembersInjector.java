/*
 * Dagger members injector for MyBankCardActivity. It holds a provider of MyBankCardPresenter and,
 * on each injectMembers call, takes a presenter from it and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardPresenter> basePresenterProvider;

  public MyBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyBankCardPresenter> basePresenterProvider) {
    return new MyBankCardActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    // get() is called once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
