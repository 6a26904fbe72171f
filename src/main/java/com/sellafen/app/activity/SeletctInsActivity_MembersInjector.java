/*
 * Dagger members injector for the organisation picker. injectMembers takes a presenter from the
 * provider and passes it to the base activity's injector, which stores it as basePresenter. create
 * wraps a provider so that a component can build this injector.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.SelectInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeletctInsActivity_MembersInjector implements MembersInjector<SeletctInsActivity> {
  private final Provider<SelectInsPresenter> basePresenterProvider;

  public SeletctInsActivity_MembersInjector(Provider<SelectInsPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<SeletctInsActivity> create(
      Provider<SelectInsPresenter> basePresenterProvider) {
    return new SeletctInsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(SeletctInsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
