/*
 * Dagger members injector for MyMessageActivity. On each injectMembers call it takes a
 * MyMessagePresenter from its provider and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MyMessagePresenter> basePresenterProvider;

  public MyMessageActivity_MembersInjector(Provider<MyMessagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MyMessagePresenter> basePresenterProvider) {
    return new MyMessageActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // One get() per injection; the provider's scope decides whether the presenter is shared.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
