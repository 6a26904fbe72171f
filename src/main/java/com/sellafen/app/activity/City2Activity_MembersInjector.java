/*
 * Supplies City2Activity's presenter: each injectMembers call takes a CityPresenter from the
 * provider given at construction and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter. The static create is equivalent to calling
 * the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class City2Activity_MembersInjector implements MembersInjector<City2Activity> {
  private final Provider<CityPresenter> basePresenterProvider;

  public City2Activity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<City2Activity> create(
      Provider<CityPresenter> basePresenterProvider) {
    return new City2Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(City2Activity instance) {
    // Nothing is cached here; each injection pulls a presenter from the provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
