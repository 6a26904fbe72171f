/*
 * Dagger member injector for BaseMvpActivity. injectMembers takes one presenter from the provider
 * and assigns it to the protected basePresenter field, where BaseMvpActivity.onCreate expects it
 * before attaching the view.
 */
package com.sellafen.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a BaseMvpActivity from a provider.
 */
public final class BaseMvpActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> basePresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> basePresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    // Each call asks the provider again, so its scope decides whether screens share a presenter.
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(
      BaseMvpActivity<T> instance, T basePresenter) {
    instance.basePresenter = basePresenter;
  }
}
