/*
 * Dagger members injector for the area picker. injectMembers takes a presenter from the provider
 * and passes it to the base activity's injector, which stores it as basePresenter. create wraps a
 * provider so that a component can build this injector.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.SeleAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleAreaActivity_MembersInjector implements MembersInjector<SeleAreaActivity> {
  private final Provider<SeleAreaPresenter> basePresenterProvider;

  public SeleAreaActivity_MembersInjector(Provider<SeleAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<SeleAreaActivity> create(
      Provider<SeleAreaPresenter> basePresenterProvider) {
    return new SeleAreaActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(SeleAreaActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
