/*
 * Supplies City1Activity's presenter: each injectMembers call takes a CityPresenter from the
 * provider given at construction and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter. The static create is equivalent to calling
 * the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class City1Activity_MembersInjector implements MembersInjector<City1Activity> {
  private final Provider<CityPresenter> basePresenterProvider;

  public City1Activity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<City1Activity> create(
      Provider<CityPresenter> basePresenterProvider) {
    return new City1Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(City1Activity instance) {
    // The provider is asked again on each call rather than cached, so reuse of the presenter
    // depends on the provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
