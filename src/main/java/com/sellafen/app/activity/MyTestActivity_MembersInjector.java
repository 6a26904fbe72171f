/*
 * Dagger member injector for MyTestActivity: it keeps a presenter provider and, when injectMembers
 * runs, passes one presenter from it to the base activity's helper, which fills the basePresenter
 * field.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.MesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTestActivity_MembersInjector implements MembersInjector<MyTestActivity> {
  private final Provider<MesPresenter> basePresenterProvider;

  public MyTestActivity_MembersInjector(Provider<MesPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyTestActivity> create(
      Provider<MesPresenter> basePresenterProvider) {
    return new MyTestActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyTestActivity instance) {
    // The provider is asked on each call, so whether instances are shared depends on its scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
