/*
 * Dagger members injector for TixianActivity. It holds a TixianPresenter provider, and
 * injectMembers hands one presenter to the base class's injector, which stores it in
 * basePresenter. create is a static factory that is the same as the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.TixianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianActivity_MembersInjector implements MembersInjector<TixianActivity> {
  private final Provider<TixianPresenter> basePresenterProvider;

  public TixianActivity_MembersInjector(Provider<TixianPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TixianActivity> create(
      Provider<TixianPresenter> basePresenterProvider) {
    return new TixianActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TixianActivity instance) {
    // get() runs once per injection; whether it gives a new presenter depends on how the binding
    // is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
