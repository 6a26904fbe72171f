/*
 * Dagger members injector that sets a BaseMvpFragment's presenter field from a provider.
 * injectMembers takes one instance from the provider per call and hands it to the static
 * injectBasePresenter, which assigns the protected field directly because both classes share a
 * package.
 */
package com.sellafen.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> basePresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> basePresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // The provider decides whether each injection gets a new or shared presenter.
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(
      BaseMvpFragment<T> instance, T basePresenter) {
    instance.basePresenter = basePresenter;
  }
}
