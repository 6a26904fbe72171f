/*
 * Supplies DateTerminalActivity's presenter: each injectMembers call takes a DateTerminalPresenter
 * from the provider given at construction and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, the same path the city screens use with
 * CityPresenter. The static create is equivalent to calling the constructor.
 */
package com.sellafen.app.activity;

import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.presenter.DateTerminalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTerminalActivity_MembersInjector
    implements MembersInjector<DateTerminalActivity> {
  private final Provider<DateTerminalPresenter> basePresenterProvider;

  public DateTerminalActivity_MembersInjector(
      Provider<DateTerminalPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DateTerminalActivity> create(
      Provider<DateTerminalPresenter> basePresenterProvider) {
    return new DateTerminalActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DateTerminalActivity instance) {
    // The provider is asked on every call, so repeated injection may receive a new presenter
    // unless the provider returns a shared one.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
