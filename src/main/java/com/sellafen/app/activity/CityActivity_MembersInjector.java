/*
 * Supplies CityActivity's presenter: each injectMembers call takes a fresh CityPresenter from the
 * provider given at construction and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter. The static create is equivalent to calling
 * the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
  private final Provider<CityPresenter> basePresenterProvider;

  public CityActivity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CityActivity> create(
      Provider<CityPresenter> basePresenterProvider) {
    return new CityActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on how it is
    // scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
